// Stand-in for IC2's IElectricItem: an item that stores EU (the charge is kept by ElectricItem.manager).
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItem {
    double getMaxCharge(ItemStack stack);

    int getTier(ItemStack stack);

    double getTransferLimit(ItemStack stack);
}
