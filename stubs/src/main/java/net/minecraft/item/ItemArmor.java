// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemArmor: a piece of armour of a material for one
// slot (0 helmet .. 3 boots); right-click puts it on when that slot is empty.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    private static final int[] field_77882_bY = {11, 16, 15, 13};
    public final int field_77881_a;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        field_77881_a = armorType;
        func_77656_e(material.func_78046_a(armorType));
        field_77777_bU = 1;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        int slot = 3 - field_77881_a;
        if (player.func_82169_q(slot) == null) {
            player.func_70062_b(slot + 1, stack.func_77946_l());
            stack.field_77994_a = 0;
        }
        return stack;
    }

    /** Stand-in for Minecraft 1.7.10's ItemArmor.ArmorMaterial (an enum there; a class here so Forge's
     * EnumHelper can add materials). */
    public static class ArmorMaterial {
        private final int durability;

        public ArmorMaterial(String name, int durability, int[] reduction, int enchantability) {
            // Reduction and enchantability are dropped; vanilla keeps both for its getters.
            this.durability = durability;
        }

        public int func_78046_a(int armorType) {
            return field_77882_bY[armorType] * durability;
        }
    }
}
