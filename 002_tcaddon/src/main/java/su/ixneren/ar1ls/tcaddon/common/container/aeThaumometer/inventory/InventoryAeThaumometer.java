/*
 * Holds eighteen stacks for the AE thaumometer with no side restrictions: every side sees all
 * slots, and func_102007_a and func_102008_b return true for any slot, item and side.
 */
package su.ixneren.ar1ls.tcaddon.common.container.aeThaumometer.inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.aeThaumometer.MetaTileAeThaumometer;

public class InventoryAeThaumometer extends MetaTCBaseInventory<MetaTileAeThaumometer> {

    private static final int SLOT_COUNT = 18;

    /**
     * Indices 0 to 17, built once per instance and returned as the same array for every side.
     */
    private final int[] accessibleSlots = IntStream.range(0, SLOT_COUNT).toArray();

    public InventoryAeThaumometer(MetaTileAeThaumometer tileEntity) {
        super(tileEntity, SLOT_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        return accessibleSlots;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return true;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return true;
    }

    public static int getSLOT_COUNT() {
        return SLOT_COUNT;
    }
}
