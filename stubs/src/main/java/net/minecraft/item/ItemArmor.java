// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemArmor: its armour materials.
package net.minecraft.item;

public class ItemArmor extends Item {
    /** An armour material: durability factor, protection per piece, enchantability. */
    public enum ArmorMaterial {
        ;

        public final int maxDamageFactor;
        public final int[] damageReductionAmountArray;
        public final int enchantability;

        ArmorMaterial(int maxDamageFactor, int[] damageReductionAmountArray, int enchantability) {
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = damageReductionAmountArray;
            this.enchantability = enchantability;
        }
    }
}
