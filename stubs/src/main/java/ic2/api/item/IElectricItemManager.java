// Stand-in for IC2's IElectricItemManager: charges electric items.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItemManager {
    /** Returns the EU the stack took (or would take, when simulating). */
    double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate);
}
