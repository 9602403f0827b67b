// Stand-in for IC2's ElectricItem: the manager of electric items' charge, kept as the double "charge" in the
// stack's NBT.
package ic2.api.item;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ElectricItem {
    private static final String TAG_CHARGE = "charge";

    /** An IElectricItem takes up to its transfer limit (unless ignored) and its free space, from a charger of its tier or above. */
    public static IElectricItemManager manager = (stack, amount, tier, ignoreTransferLimit, simulate) -> {
        // Unlike IC2's manager, this gives charge to a stack of several items.
        if (stack == null || !(stack.func_77973_b() instanceof IElectricItem)) return 0;
        IElectricItem item = (IElectricItem) stack.func_77973_b();
        if (item.getTier(stack) > tier) return 0;
        double charge = stack.func_77942_o() ? stack.func_77978_p().func_74769_h(TAG_CHARGE) : 0;
        double limit = ignoreTransferLimit ? amount : Math.min(amount, item.getTransferLimit(stack));
        double taken = Math.max(0, Math.min(limit, item.getMaxCharge(stack) - charge));
        if (!simulate && taken > 0) {
            if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74780_a(TAG_CHARGE, charge + taken);
        }
        return taken;
    };

    private ElectricItem() {
    }
}
