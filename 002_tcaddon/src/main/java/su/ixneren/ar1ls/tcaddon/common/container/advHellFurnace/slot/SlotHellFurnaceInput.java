/*
 * Filters the hell furnace input slots in the screen to items that the vanilla furnace can smelt.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

import su.ixneren.ar1ls.tcaddon.common.item.upgrade.advHellFurnace.MetaStackSmeltUpgrade;

public class SlotHellFurnaceInput extends Slot {
    public SlotHellFurnaceInput(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        // Stack smelt upgrades are turned away first, so even an upgrade item with a furnace
        // result cannot go into an input slot. Every other item needs a non-null smelting result.
        return !(itemStack.func_77973_b() instanceof MetaStackSmeltUpgrade) &&
            FurnaceRecipes.func_77602_a().func_151395_a(itemStack) != null;
    }
}
