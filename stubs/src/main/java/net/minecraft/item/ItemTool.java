// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemTool (with Forge's tool classes): a tool of a
// material, fast on its effective blocks, worn by hits and broken blocks.
package net.minecraft.item;

import java.util.Set;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.World;

/**
 * Unlike vanilla's ItemTool, the constructor sets no creative tab.
 */
public class ItemTool extends Item {
    public Set field_150914_c;
    public float field_77864_a;
    public float field_77865_bY;
    public Item.ToolMaterial field_77862_b;

    public ItemTool(float damage, Item.ToolMaterial material, Set effectiveBlocks) {
        field_77862_b = material;
        field_150914_c = effectiveBlocks;
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
        field_77864_a = material.func_77998_b();
        field_77865_bY = damage + material.func_78000_c();
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        return field_150914_c.contains(block) ? field_77864_a : 1.0F;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    @Override
    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase player) {
        if (block.func_149712_f(world, x, y, z) != 0.0D) stack.func_77972_a(1, player);
        return true;
    }

    @Override
    public Multimap func_111205_h() {
        Multimap map = super.func_111205_h();
        map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", field_77865_bY, 0));
        return map;
    }
}
