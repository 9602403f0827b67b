// Stand-in for Botania's IManaItem: an item that stores mana in its stack.
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface IManaItem {
    int getMana(ItemStack stack);

    int getMaxMana(ItemStack stack);

    void addMana(ItemStack stack, int mana);

    boolean canReceiveManaFromItem(ItemStack stack, ItemStack otherStack);

    boolean canExportManaToItem(ItemStack stack, ItemStack otherStack);
}
