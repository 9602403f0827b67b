// Stand-in for Minecraft 1.7.10's net.minecraft.item.crafting.FurnaceRecipes: the smelting list, with a
// few vanilla entries; damage 32767 on an input matches any damage.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Vanilla's list holds many more recipes and records each output's experience; this stub keeps
 * four and discards the experience argument.
 */
public class FurnaceRecipes {
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> field_77604_b = new LinkedHashMap<>();

    public static FurnaceRecipes func_77602_a() {
        return field_77606_a;
    }

    private FurnaceRecipes() {
        func_151393_a(Blocks.field_150366_p, new ItemStack(Items.field_151042_j), 0.7F);
        func_151393_a(Blocks.field_150352_o, new ItemStack(Items.field_151043_k), 1.0F);
        func_151393_a(Blocks.field_150354_m, new ItemStack(Blocks.field_150359_w), 0.1F);
        func_151393_a(Blocks.field_150347_e, new ItemStack(Blocks.field_150348_b), 0.1F);
    }

    public void func_151393_a(Block input, ItemStack output, float experience) {
        func_151394_a(new ItemStack(Item.func_150898_a(input), 1, 32767), output, experience);
    }

    public void func_151394_a(ItemStack input, ItemStack output, float experience) {
        field_77604_b.put(input, output);
    }

    public ItemStack func_151395_a(ItemStack input) {
        for (Map.Entry<ItemStack, ItemStack> e : field_77604_b.entrySet()) {
            ItemStack key = e.getKey();
            if (key.func_77973_b() == input.func_77973_b() && (key.func_77960_j() == 32767 || key.func_77960_j() == input.func_77960_j())) return e.getValue();
        }
        return null;
    }
}
