/*
 * Defines the decryptor's eight-slot layout and how automation may use it. The same side rules
 * apply on every face. Only the resource slots and the output slot are exposed, so upgrades and
 * the orb can only be handled through the screen.
 */
package su.ixneren.ar1ls.tcaddon.common.container.decryptor.inventory;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.decryptor.MetaTileDecryptor;

public class InventoryDecryptor extends MetaTCBaseInventory<MetaTileDecryptor> {

    @Getter private static final int[] UPGRADE_SLOT = {0, 1, 2},
                                RESOURCE_SLOT = {3, 4, 5},
                                OUTPUT_SLOT = {7},
                                ORB_SLOT = {6};
    @Getter private static final int TOTAL_SLOT_COUNT = 8;


    public InventoryDecryptor(MetaTileDecryptor tileEntity) {
        super(tileEntity, TOTAL_SLOT_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        // The result is {3, 4, 5, 7}; ArrayUtils.add builds a new array on each call.
        return ArrayUtils.add(RESOURCE_SLOT, OUTPUT_SLOT[0]);
    }

    @Override
    public boolean func_102007_a(int slotId, ItemStack itemStack, int side) {
        // This accepts any slot except the output. Automation only reaches exposed slots, so in
        // practice input goes into 3 to 5.
        return !ArrayUtils.contains(OUTPUT_SLOT, slotId);
    }

    @Override
    public boolean func_102008_b(int slotId, ItemStack itemStack, int side) {
        return ArrayUtils.contains(OUTPUT_SLOT, slotId);
    }
}
