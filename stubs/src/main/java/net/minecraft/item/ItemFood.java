// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemFood: an item that feeds, with its heal amount and
// saturation modifier.
package net.minecraft.item;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;

    /**
     * The wolf-meat flag is ignored here; the real ItemFood keeps it.
     */
    public ItemFood(int healAmount, float saturationModifier, boolean wolfsFavoriteMeat) {
        this.healAmount = healAmount;
        this.saturationModifier = saturationModifier;
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }

    public float func_150906_h(ItemStack stack) {
        return saturationModifier;
    }
}
