/*
 * Input slot for the pure daisy, which accepts a stack only if some registered pure daisy recipe
 * matches it. Its limit is 64.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.MetaBotaniaApi;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipePureDaisy;

public class SlotAdvPureDaisy extends Slot {

    public SlotAdvPureDaisy(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return isValidItem(stack);
    }

    /**
     * Static so that InventoryAdvPureDaisy can apply the same check. It scans
     * BotaniaAPI.pureDaisyRecipes, stops at the first match, and returns false when no recipe
     * matches or the list is empty.
     */
    public static boolean isValidItem(ItemStack stack) {
        for (RecipePureDaisy recipePureDaisy : BotaniaAPI.pureDaisyRecipes) {
            if (MetaBotaniaApi.recipePureDaisyMatches(recipePureDaisy, stack)) return true;
        }

        return false;
    }

    @Override
    public int func_75219_a() {
        return 64;
    }
}
