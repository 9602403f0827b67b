// Stand-in for Minecraft 1.7.10's net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    /**
     * The label is dropped and no tab is registered, unlike the game.
     */
    public CreativeTabs(String label) {
    }

    public abstract Item func_78016_d();
}
