// Stand-in for Minecraft 1.7.10's net.minecraft.tileentity.TileEntityFurnace: the fuel burn times (the
// furnace itself is not run here).
package net.minecraft.tileentity;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public class TileEntityFurnace extends TileEntity {
    public static int func_145952_a(ItemStack stack) {
        if (stack == null) return 0;
        Item item = stack.func_77973_b();
        if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a.func_149688_o() == Material.field_151575_d) return 300;
        if (item instanceof ItemTool && ((ItemTool) item).field_77862_b == Item.ToolMaterial.WOOD) return 200;
        if (item instanceof ItemSword && ((ItemSword) item).field_150933_b == Item.ToolMaterial.WOOD) return 200;
        if (item instanceof ItemHoe && ((ItemHoe) item).field_77843_a == Item.ToolMaterial.WOOD) return 200;
        if (item == Items.field_151055_y) return 100;
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151129_at) return 20000;
        if (item == Items.field_151072_bj) return 2400;
        // Missing from the real table: wooden slabs at 150 not 300, saplings (100), coal blocks
        // (16000), GameRegistry fuel handlers.
        return 0;
    }
}
