/*
 * Builds the AE thaumometer container. The base constructor takes the position from Positions,
 * then one addSlotsToInventory call with arguments (8, 17, 2, 9) creates tile slots that accept
 * only ToolBiometricCard items, one item per slot.
 */
package su.ixneren.ar1ls.tcaddon.common.container.aeThaumometer;

import appeng.items.tools.ToolBiometricCard;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.aeThaumometer.MetaTileAeThaumometer;

public class MetaContainerAeThaumometer extends MetaTCBaseContainer<MetaTileAeThaumometer> {

    public MetaContainerAeThaumometer(InventoryPlayer inventoryPlayer, MetaTileAeThaumometer tileEntity) {
        super(inventoryPlayer, tileEntity, Positions.aeThaumometerContainer.x, Positions.aeThaumometerContainer.y);

        addSlotsToInventory(8, 17, 2, 9,
            (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .addWhiteListItem(ToolBiometricCard.class)
                .slotStackLimit(1)
                .create());
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
