package su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator.slot;

import ic2.api.item.ElectricItem;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot that only accepts stacks the IC2 electric item manager says it could charge, found by a
 * simulated, unlimited charge that adds no energy.
 */
public class SlotCharge extends Slot {

    public SlotCharge(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        // The final true makes the charge a simulation, so testing a stack never changes its
        // energy; the maximum tier lets any tier through, and a result of 0 rejects the stack.
        return ElectricItem.manager.charge(itemStack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, true) > 0;
    }
}
