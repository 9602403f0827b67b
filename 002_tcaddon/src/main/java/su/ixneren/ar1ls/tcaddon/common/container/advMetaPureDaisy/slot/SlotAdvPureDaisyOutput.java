/*
 * Output slot whose func_75214_a always returns false, so no stack can be placed into it through
 * the slot. It holds up to 64 items.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotAdvPureDaisyOutput extends Slot {

    public SlotAdvPureDaisyOutput(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public int func_75219_a() {
        return 64;
    }
}
