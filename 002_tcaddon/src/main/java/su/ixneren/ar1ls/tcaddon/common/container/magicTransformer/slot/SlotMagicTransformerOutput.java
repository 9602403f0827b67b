/*
 * Output slot that players can never place items into. The machine fills it by calling canAdd and
 * then addItem. Both methods read and write slot 7 of the backing inventory, whatever slot id this
 * slot was built with.
 */
package su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.inventory.InventoryMagicTransformer;

public class SlotMagicTransformerOutput extends Slot {

    public SlotMagicTransformerOutput(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    /**
     * Returns true if the slot is empty, or if it holds the same item and damage with room for the
     * whole stack. For example, 60 stored with a maximum of 64 accepts 4 but refuses 5, and a
     * different item is refused even when there is room.
     */
    public boolean canAdd(ItemStack itemStack) {
        int outputSlotId = InventoryMagicTransformer.getOUTPUT_SLOT()[0];
        ItemStack contentInSlot = field_75224_c.func_70301_a(outputSlotId);

        if (contentInSlot == null) {
            return true;
        }

        if (contentInSlot.func_77969_a(itemStack)) {
            return contentInSlot.field_77994_a + itemStack.field_77994_a <= contentInSlot.func_77976_d();
        }

        return false;
    }

    /**
     * Neither the item match nor the stack limit is checked here, so call canAdd first with the
     * same stack.
     */
    public void addItem(ItemStack itemStack) {
        int outputSlotId = InventoryMagicTransformer.getOUTPUT_SLOT()[0];
        ItemStack contentInSlot = field_75224_c.func_70301_a(outputSlotId);

        if (contentInSlot == null) {
            field_75224_c.func_70299_a(outputSlotId, itemStack);
        } else {
            // The stored stack is grown in place rather than replaced, so func_70296_d is called
            // explicitly to flag the change.
            field_75224_c.func_70301_a(outputSlotId).field_77994_a += itemStack.field_77994_a;
            field_75224_c.func_70296_d();
        }
    }
}
