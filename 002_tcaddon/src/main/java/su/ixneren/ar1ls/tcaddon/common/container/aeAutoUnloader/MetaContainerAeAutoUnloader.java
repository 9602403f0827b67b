/*
 * Builds the AE auto unloader container. The base constructor takes the position from Positions,
 * then two addSlotsToInventory calls create tile slots through MetaBaseSlot builders, and each of
 * those slots is limited to one item.
 */
package su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader;

import appeng.items.materials.ItemMultiMaterial;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpack;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader.MetaTileAeAutoUnloader;

public class MetaContainerAeAutoUnloader extends MetaTCBaseContainer<MetaTileAeAutoUnloader> {

    public MetaContainerAeAutoUnloader(InventoryPlayer inventoryPlayer, MetaTileAeAutoUnloader tileEntity) {
        super(inventoryPlayer, tileEntity, Positions.aeAutoUnloaderContainer.x, Positions.aeAutoUnloaderContainer.y);

        // Each created slot takes tileInventorySlotIndex and then advances it, so these
        // backpack-only slots get lower tile indices than the next group. Swapping the two calls
        // would swap which indices hold backpacks.
        addSlotsToInventory(8, 17, 1, 5, (x, y) ->
            MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .addWhiteListItem(MetaBackpack.class)
                .slotStackLimit(1)
                .create());

        addSlotsToInventory(8, 40, 1, 3,
            (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .addWhiteListItemName(ItemMultiMaterial.class.toString() + 30)
                .slotStackLimit(1)
                .create());
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
