/*
 * Holds the nine stacks of the advanced pure daisy: eight resource slots and one bucket slot, with
 * side rules built from those two index arrays. Items may enter only resource slots, and only if
 * SlotAdvPureDaisy.isValidItem accepts them. func_102008_b is false for every slot.
 * changeSizeInSlot lets callers adjust a stack in place.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.inventory;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;

import su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.slot.SlotAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy.MetaTileAdvPureDaisy;

public class InventoryAdvPureDaisy extends MetaTCBaseInventory<MetaTileAdvPureDaisy> {

    private static final int[] BUCKET_SLOT = new int[]{8};
    private static final int[] RESOURCE_SLOT = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    private static final int SLOT_COUNT = RESOURCE_SLOT.length + BUCKET_SLOT.length;

    public InventoryAdvPureDaisy(MetaTileAdvPureDaisy tileEntity) {
        super(tileEntity, SLOT_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        // ArrayUtils.add returns a fresh array, 0 to 7 followed by 8, on each call, and it is the
        // same for every side.
        return ArrayUtils.add(RESOURCE_SLOT, BUCKET_SLOT[0]);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        if (ArrayUtils.contains(RESOURCE_SLOT, slot)) return SlotAdvPureDaisy.isValidItem(itemStack);
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return false;
    }

    public void changeSizeInSlot(int slotId, int amount) {
        ItemStack stack = func_70301_a(slotId);
        if (stack == null) return;
        // The amount may be negative. The stack is changed in place, and when the size drops to
        // zero or below the slot is cleared: 3 plus -3 gives 0, so the slot becomes null. An empty
        // slot is left alone.
        stack.field_77994_a += amount;
        func_70299_a(slotId, stack.field_77994_a > 0 ? stack : null);
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the layout
     * for every instance.
     */
    public static int[] getBUCKET_SLOT() {
        return BUCKET_SLOT;
    }

    public static int[] getRESOURCE_SLOT() {
        return RESOURCE_SLOT;
    }

    public static int getSLOT_COUNT() {
        return SLOT_COUNT;
    }
}
