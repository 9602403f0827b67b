// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemPickaxe: harvests stone and ores by material level.
package net.minecraft.item;

import com.google.common.collect.Sets;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

/**
 * Vanilla's pickaxe has far more effective blocks and level-checks more ores and metal blocks;
 * here four blocks are effective and three are level-checked.
 */
public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(Item.ToolMaterial material) {
        super(2.0F, material, Sets.newHashSet(Blocks.field_150347_e, Blocks.field_150348_b, Blocks.field_150366_p, Blocks.field_150352_o));
    }

    @Override
    public boolean func_150897_b(Block block) {
        int level = field_77862_b.func_77996_d();
        if (block == Blocks.field_150343_Z) return level == 3;
        if (block == Blocks.field_150352_o) return level >= 2;
        if (block == Blocks.field_150366_p) return level >= 1;
        Material m = block.func_149688_o();
        return m == Material.field_151576_e || m == Material.field_151573_f || m == Material.field_151574_g;
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        Material m = block.func_149688_o();
        return m == Material.field_151573_f || m == Material.field_151574_g || m == Material.field_151576_e ? field_77864_a : super.func_150893_a(stack, block);
    }
}
