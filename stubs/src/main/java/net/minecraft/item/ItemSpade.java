// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSpade: fast on earth blocks.
package net.minecraft.item;

import com.google.common.collect.Sets;

import net.minecraft.init.Blocks;

public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        // This effective set is smaller than the real spade's.
        super(1.0F, material, Sets.newHashSet(Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150354_m, Blocks.field_150458_ak));
    }
}
