// Stand-in for Botania's IManaUsingItem: an item that spends mana from the player's mana items.
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface IManaUsingItem {
    boolean usesMana(ItemStack stack);
}
