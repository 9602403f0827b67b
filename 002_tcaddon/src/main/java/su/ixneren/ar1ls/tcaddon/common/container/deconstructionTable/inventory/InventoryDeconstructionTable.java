package su.ixneren.ar1ls.tcaddon.common.container.deconstructionTable.inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;

public class InventoryDeconstructionTable extends MetaTCBaseInventory<MetaTileDeconstructionTable> {

    /**
     * Must equal the container's 3 rows x 9 columns.
     */
    private static final int SLOT_COUNT = 27;

    /**
     * Indices 0..26, exposed on every side.
     */
    private final int[] accessibleSlots = IntStream.range(0, SLOT_COUNT).toArray();

    public InventoryDeconstructionTable(MetaTileDeconstructionTable tileEntity) {
        // The slot count given here must match accessibleSlots, since both are built from
        // SLOT_COUNT.
        super(tileEntity, SLOT_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        // The one shared array goes out for every side, so changing it would change it for all of
        // them.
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
}
