// Stand-in for Thaumcraft 4's thaumcraft.common.lib.utils.InventoryUtils.
package thaumcraft.common.lib.utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryUtils {
    /** Takes one item of this kind and damage from the player's main inventory; false when there is none. */
    public static boolean consumeInventoryItem(EntityPlayer player, Item item, int meta) {
        ItemStack[] inventory = player.field_71071_by.field_70462_a;
        for (int i = 0; i < inventory.length; i++) {
            ItemStack stack = inventory[i];
            if (stack != null && stack.func_77973_b() == item && stack.func_77960_j() == meta) {
                if (--stack.field_77994_a <= 0) inventory[i] = null;
                return true;
            }
        }
        return false;
    }
}
