/*
 * Lets callers add a slot to a container through this interface type.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.mixin;

import net.minecraft.inventory.Slot;

public interface IAddSlotToContainer {

    void metaMods$addSlotToContainer(Slot slot);
}
