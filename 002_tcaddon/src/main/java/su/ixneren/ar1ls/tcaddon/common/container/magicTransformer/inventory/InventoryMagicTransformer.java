/*
 * Eight-slot inventory of the magic transformer, laid out as the static index arrays below.
 * Automation sees only the resource and output slots. It may insert into any slot except the
 * output and may extract only from the output. The static getters expose the layout to the
 * container and to the output slot.
 */
package su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.inventory;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;

public class InventoryMagicTransformer extends MetaTCBaseInventory<MetaTileMagicTransformer> {

    /**
     * Layout is upgrades 0–2, resources 3–5, orb 6 and output 7, for eight slots in all.
     */
    private static final int[] UPGRADE_SLOT = new int[] { 0, 1, 2 };
    private static final int[] RESOURCE_SLOT = new int[] { 3, 4, 5 };
    private static final int[] OUTPUT_SLOT = new int[] { 7 };
    private static final int[] ORB_SLOT = new int[] { 6 };
    private static final int TOTAL_SLOT_COUNT = 8;

    public InventoryMagicTransformer(MetaTileMagicTransformer tileEntity) {
        super(tileEntity, TOTAL_SLOT_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        // ArrayUtils.add returns a new array {3, 4, 5, 7} on each call and leaves RESOURCE_SLOT
        // unchanged.
        return ArrayUtils.add(RESOURCE_SLOT, OUTPUT_SLOT[0]);
    }

    @Override
    public boolean func_102007_a(int slotId, ItemStack itemStack, int side) {
        // The insertion check looks only at the index; upgrade and orb indexes also pass here,
        // though func_94128_d does not list them.
        return !ArrayUtils.contains(OUTPUT_SLOT, slotId);
    }

    @Override
    public boolean func_102008_b(int slotId, ItemStack itemStack, int side) {
        return ArrayUtils.contains(OUTPUT_SLOT, slotId);
    }

    /**
     * These getters return the static arrays themselves, not copies.
     */
    public static int[] getUPGRADE_SLOT() {
        return UPGRADE_SLOT;
    }

    public static int[] getRESOURCE_SLOT() {
        return RESOURCE_SLOT;
    }

    public static int[] getOUTPUT_SLOT() {
        return OUTPUT_SLOT;
    }

    public static int[] getORB_SLOT() {
        return ORB_SLOT;
    }

    public static int getTOTAL_SLOT_COUNT() {
        return TOTAL_SLOT_COUNT;
    }
}
