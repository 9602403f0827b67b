/*
 * Declares an item stack getter and an inventory-adding action, both left to implementers.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.dimensionConqueror;

import net.minecraft.item.ItemStack;

public interface IHaveAdditionalDrop {

    void addDropToInventory();

    ItemStack getAdditionalDrop();
}
