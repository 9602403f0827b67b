/*
 * Sets up the crystallizer's 22 slots as lens inputs 0–6, outputs 7–18 and upgrades 19–21, and the
 * rules for automated access. Every slot is exposed on every side. Insertion is limited to lens
 * slots and extraction to output slots, so upgrades are exposed but cannot be moved.
 */
package su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.inventory;

import java.util.stream.IntStream;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizer;

public class InventoryImprovedCrystallizer extends MetaTCBaseInventory<MetaTileImprovedCrystallizer> {

    @Getter
    private static final int[] SLOT_INPUT_LENS = IntStream.range(0, 7).toArray();
    @Getter
    private static final int[] SLOT_OUTPUT = IntStream.range(7, 19).toArray();
    @Getter
    private static final int[] SLOT_UPGRADE = IntStream.range(19, 22).toArray();
    /**
     * START and END are both inclusive (7 and 18), while SLOT_OUTPUT uses an exclusive end of 19.
     * Update all three together.
     */
    @Getter
    private static final int OUTPUT_SLOT_START = 7;
    @Getter
    private static final int OUTPUT_SLOT_END = 18;
    private static final int SLOTS_COUNT = 22;

    /**
     * A single array built once and returned from every call, so callers share it.
     */
    private final int[] accessibleSlots = IntStream.range(0, SLOTS_COUNT).toArray();


    public InventoryImprovedCrystallizer(MetaTileImprovedCrystallizer tileEntity) {
        super(tileEntity, SLOTS_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        return accessibleSlots;
    }

    @Override
    public boolean func_102007_a(int slotId, ItemStack itemStack, int side) {
        return ArrayUtils.contains(SLOT_INPUT_LENS, slotId);
    }

    @Override
    public boolean func_102008_b(int slotId, ItemStack itemStack, int side) {
        return ArrayUtils.contains(SLOT_OUTPUT, slotId);
    }
}
