// Stand-in for Minecraft 1.7.10's net.minecraft.init.Blocks: the vanilla blocks the mods name, registered
// under their vanilla names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * Each block here is a plain Block with at most a hardness, not vanilla's own block class with its
 * behaviour.
 */
public class Blocks {
    public static final Block field_150350_a = register(0, "air", new BlockAir());
    public static final Block field_150348_b = register(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F));
    public static final Block field_150349_c = register(2, "grass", new Block(Material.field_151577_b).func_149711_c(0.6F));
    public static final Block field_150346_d = register(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F));
    public static final Block field_150347_e = register(4, "cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F));
    public static final Block field_150344_f = register(5, "planks", new Block(Material.field_151575_d).func_149711_c(2.0F));
    public static final Block field_150355_j = register(9, "water", new Block(Material.field_151586_h));
    public static final Block field_150353_l = register(11, "lava", new Block(Material.field_151587_i));
    public static final Block field_150354_m = register(12, "sand", new Block(Material.field_151595_p).func_149711_c(0.5F));
    public static final Block field_150352_o = register(14, "gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F));
    public static final Block field_150366_p = register(15, "iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F));
    public static final Block field_150359_w = register(20, "glass", new Block(Material.field_151592_s).func_149711_c(0.3F));
    public static final Block field_150329_H = register(31, "tallgrass", new Block(Material.field_151582_l));
    public static final Block field_150330_I = register(32, "deadbush", new Block(Material.field_151582_l));
    public static final Block field_150343_Z = register(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F));
    public static final Block field_150458_ak = register(60, "farmland", new Block(Material.field_151578_c).func_149711_c(0.6F));
    public static final Block field_150395_bd = register(106, "vine", new Block(Material.field_151582_l).func_149711_c(0.2F));

    /**
     * Registers the block and, for every id but air, a plain ItemBlock under the same id and name
     * as soon as this class loads; vanilla fills both registries from Block.registerBlocks and
     * Item.registerItems, with some blocks given their own item subclass.
     */
    public static Block register(int id, String name, Block block) {
        block.func_149663_c(name);
        Block.field_149771_c.func_148756_a(id, name, block);
        if (id != 0) Item.field_150901_e.func_148756_a(id, name, new ItemBlock(block));
        return block;
    }
}
