/*
 * Holds a single slot for the ancient pedestal tile. It lists that slot as reachable from every
 * side, but it refuses sided insertion and extraction for all slots and sides.
 */
package su.ixneren.ar1ls.tcaddon.common.container.ancientPedestal.inventory;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.ancientPedestal.MetaTileAncientPedestal;

public class InventoryAncientPedestal
        extends MetaTCBaseInventory<MetaTileAncientPedestal> {

    @Getter
    private static final int[] RESOURCE_SLOT = new int[] { 0 };

    @Getter
    private static final int SLOT_COUNT = 1;

    private final MetaTileAncientPedestal tileAncientPedestal;

    public InventoryAncientPedestal(MetaTileAncientPedestal tileEntity) {
        super(tileEntity, SLOT_COUNT);

        this.tileAncientPedestal = tileEntity;
    }

    @Override
    public int[] func_94128_d(int side) {
        // The side value is ignored, so each side reports the same one-element array.
        return RESOURCE_SLOT;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        // It always answers false, so sided automation can never place or take a stack through
        // this inventory.
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return false;
    }

}
