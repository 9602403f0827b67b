/*
 * Defines the eight stacks of the AE auto unloader: buffer slots 0 to 4 and upgrade slots 5 to 7.
 * Every side sees all eight slots and may put items into any of them, but only buffer slots pass
 * the func_102008_b check.
 */
package su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader.Inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader.MetaTileAeAutoUnloader;

public class InventoryAeAutoUnloader extends MetaTCBaseInventory<MetaTileAeAutoUnloader> {

    private static final int[] SLOT_BUFFER = new int[]{0, 1, 2, 3, 4};
    private static final int[] SLOT_UPGRADE = new int[]{5, 6, 7};
    private static final int SLOT_COUNT = SLOT_BUFFER.length + SLOT_UPGRADE.length;
    /**
     * Built once per instance and returned as the same array for every side.
     */
    private final int[] accessibleSlots = IntStream.range(0, SLOT_COUNT).toArray();

    public InventoryAeAutoUnloader(MetaTileAeAutoUnloader tileEntity) {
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
        // Example: slot 6 is in SLOT_UPGRADE, so the result is false. Slot 2 is not, so the result
        // is true.
        return !ArrayUtils.contains(SLOT_UPGRADE, slot);
    }

    public static int[] getSLOT_BUFFER() {
        return SLOT_BUFFER;
    }

    public static int[] getSLOT_UPGRADE() {
        return SLOT_UPGRADE;
    }

    public static int getSLOT_COUNT() {
        return SLOT_COUNT;
    }
}
