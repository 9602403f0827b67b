// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemArmor: a piece worn in one armour slot (armorType 0
// helmet .. 3 boots), and the armour materials.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final ArmorMaterial field_77878_bZ;

    public ItemArmor(ArmorMaterial material, int renderIndex, int type) {
        field_77878_bZ = material;
        field_77881_a = type;
        func_77625_d(1);
    }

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
