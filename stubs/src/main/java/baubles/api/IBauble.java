// Stand-in for Baubles' baubles.api.IBauble: an item worn in a bauble slot.
package baubles.api;

import net.minecraft.item.ItemStack;

public interface IBauble {
    /**
     * Baubles' IBauble also has the worn, equip and unequip callbacks.
     */
    BaubleType getBaubleType(ItemStack stack);
}
