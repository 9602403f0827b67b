// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ICrafting: a watcher of a container's slots and bars.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ICrafting {
    /**
     * Vanilla's progress-bar and full-contents callbacks are absent.
     */
    void func_71111_a(Container container, int slot, ItemStack stack);
}
