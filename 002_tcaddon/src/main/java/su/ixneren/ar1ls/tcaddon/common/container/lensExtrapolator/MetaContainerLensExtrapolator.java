/*
 * Builds the lens extrapolator container with two tile slots. Slot 0 takes an empty or filled
 * elemental lens. Slot 1 is built locked and has no item filter. Both indices come from the
 * tileInventorySlotIndex counter, so the input group must stay first.
 */
package su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.lens.empty.MetaItemEmptyElementalLens;
import su.ixneren.ar1ls.tcaddon.common.item.lens.filled.MetaItemFilledElementalLens;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;

public class MetaContainerLensExtrapolator extends MetaTCBaseContainer<MetaTileLensExtrapolator> {

    public MetaContainerLensExtrapolator(InventoryPlayer inventoryPlayer, MetaTileLensExtrapolator tileEntity) {
        super(inventoryPlayer, tileEntity, 22, 168);

        // Both whitelist entries are added to one slot, so either lens type is accepted.
        addSlotsToInventory(63, 49, 1, 1,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .addWhiteListItem(MetaItemEmptyElementalLens.class)
                        .addWhiteListItem(MetaItemFilledElementalLens.class)
                        .create()
        );

        addSlotsToInventory(170, 49, 1, 1,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .locked(true)
                        .create()
        );
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
