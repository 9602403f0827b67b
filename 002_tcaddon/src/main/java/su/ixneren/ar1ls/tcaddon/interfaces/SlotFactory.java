/*
 * Builds a slot of type T at x, y; it can be a lambda.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

import net.minecraft.inventory.Slot;

@FunctionalInterface
public interface SlotFactory<T extends Slot> {

    T create(int x, int y);

}
