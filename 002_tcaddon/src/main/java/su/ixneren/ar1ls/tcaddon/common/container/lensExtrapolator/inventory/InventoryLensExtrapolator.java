/*
 * Two-slot inventory for the lens extrapolator tile, with slot 0 as the lens input and slot 1 as
 * the output. Every side sees both slots through one shared array. Automation may insert only
 * lenses and never into the output, and may extract only from the output. func_94041_b accepts any
 * stack in any slot, so the insertion check is the only item-type filter.
 */
package su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator.inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.item.lens.empty.MetaItemEmptyElementalLens;
import su.ixneren.ar1ls.tcaddon.common.item.lens.filled.MetaItemFilledElementalLens;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;

public class InventoryLensExtrapolator extends MetaTCBaseInventory<MetaTileLensExtrapolator> {

    private static final int SLOT_INPUT = 0;
    private static final int SLOT_OUTPUT = 1;
    private static final int SLOTS_COUNT = 2;
    /**
     * Built once as {0, 1}; the same instance is returned for every side and by
     * getAccessibleSlots.
     */
    private final int[] accessibleSlots = IntStream.range(0, SLOTS_COUNT).toArray();

    public InventoryLensExtrapolator(MetaTileLensExtrapolator tileEntity) {
        super(tileEntity, SLOTS_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        // The side argument is ignored, so every face reports both slots.
        return accessibleSlots;
    }

    @Override
    public boolean func_102007_a(int slotId, ItemStack itemStack, int side) {
        // Automation may insert only an empty or filled lens, as the screen's input slot takes, and
        // into any slot except the output, including indexes outside the slot range.
        return slotId != SLOT_OUTPUT
            && (itemStack.func_77973_b() instanceof MetaItemEmptyElementalLens || itemStack.func_77973_b() instanceof MetaItemFilledElementalLens);
    }

    @Override
    public boolean func_102008_b(int slotId, ItemStack itemStack, int side) {
        // Extraction depends only on the slot index: slot 1 yields any stack from any side, and
        // slot 0 never does.
        return slotId == SLOT_OUTPUT;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Accepts every stack for every slot, so lens filtering applies only to automated
        // insertion through func_102007_a.
        return true;
    }

    public int[] getAccessibleSlots() {
        return accessibleSlots;
    }

    public static int getSLOT_INPUT() {
        return SLOT_INPUT;
    }

    public static int getSLOT_OUTPUT() {
        return SLOT_OUTPUT;
    }
}
