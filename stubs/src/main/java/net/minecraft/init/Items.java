// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items: the vanilla items the mods name, registered
// under their vanilla names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemFood;

/**
 * Most items are plain Item objects with at most a stack size or subtype flag, where vanilla uses
 * subclasses for the apple, coal, the empty and water buckets, the map and the carrot.
 */
public class Items {
    static {
        Blocks.field_150350_a.getClass();
    }

    public static final Item field_151034_e = register(260, "apple", new Item());
    public static final Item field_151044_h = register(263, "coal", new Item().func_77627_a(true));
    public static final Item field_151042_j = register(265, "iron_ingot", new Item());
    public static final Item field_151043_k = register(266, "gold_ingot", new Item());
    public static final Item field_151055_y = register(280, "stick", new Item());
    public static final Item field_151025_P = register(297, "bread", new ItemFood(5, 0.6F, false));
    public static final Item field_151133_ar = register(325, "bucket", new Item().func_77625_d(16));
    public static final Item field_151131_as = register(326, "water_bucket", new Item().func_77625_d(1));
    public static final Item field_151129_at = register(327, "lava_bucket", new ItemBucket(Blocks.field_150353_l));
    public static final Item field_151098_aY = register(358, "filled_map", new Item().func_77627_a(true));
    public static final Item field_151072_bj = register(369, "blaze_rod", new Item());
    public static final Item field_151172_bF = register(391, "carrot", new Item());
    public static final Item field_151156_bN = register(399, "nether_star", new Item());

    public static Item register(int id, String name, Item item) {
        item.func_77655_b(name);
        Item.field_150901_e.func_148756_a(id, name, item);
        return item;
    }
}
