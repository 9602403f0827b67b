// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword: a weapon of a material; right-click blocks.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Unlike vanilla's sword, the constructor sets no creative tab.
 */
public class ItemSword extends Item {
    public float field_150934_a;
    public final Item.ToolMaterial field_150933_b;

    public ItemSword(Item.ToolMaterial material) {
        field_150933_b = material;
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
        field_150934_a = 4.0F + material.func_78000_c();
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        // Vanilla gives 15 on cobweb and 1.5 on more materials; here only these two materials get
        // 1.5.
        Material m = block.func_149688_o();
        return m == Material.field_151585_k || m == Material.field_151584_j ? 1.5F : 1.0F;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase player) {
        if (block.func_149712_f(world, x, y, z) != 0.0D) stack.func_77972_a(2, player);
        return true;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.block;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    @Override
    public Multimap func_111205_h() {
        Multimap map = super.func_111205_h();
        map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", field_150934_a, 0));
        return map;
    }
}
