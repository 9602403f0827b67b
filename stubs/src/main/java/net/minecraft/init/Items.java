// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items: the vanilla items the mods name, registered
// under their vanilla names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    static {
        Blocks.field_150350_a.getClass();
    }

    public static final Item field_151034_e = register(260, "apple", new Item());
    public static final Item field_151055_y = register(280, "stick", new Item());
    public static final Item field_151098_aY = register(358, "filled_map", new Item().func_77627_a(true));

    public static Item register(int id, String name, Item item) {
        item.func_77655_b(name);
        Item.field_150901_e.func_148756_a(id, name, item);
        return item;
    }
}
