/*
 * Builds the deconstruction table's screen container. The base class gets the player inventory,
 * the tile and two layout numbers. The tile's slots are then laid out as a grid of Thaumcraft
 * SlotLimitedHasAspects slots. Each lambda call takes the next tileInventorySlotIndex, so slots
 * map to tile indices in creation order.
 */
package su.ixneren.ar1ls.tcaddon.common.container.deconstructionTable;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;

import thaumcraft.common.container.SlotLimitedHasAspects;

public class MetaContainerDeconstructionTable extends MetaTCBaseContainer<MetaTileDeconstructionTable> {

    public MetaContainerDeconstructionTable(InventoryPlayer inventoryPlayer, MetaTileDeconstructionTable tileEntity) {
        super(inventoryPlayer, tileEntity, 23, 123);

        drawTileInventory(getTileEntity());
        // The packet tick rate is set only after the slots exist, and needSynchronize below turns
        // syncing on.
        setPacketTickRate(1);
    }

    private void drawTileInventory(MetaTileDeconstructionTable tileEntity) {
        // tile inventory
        addSlotsToInventory(23, 13, 3, 9,
                // function to create slot
                (x, y) -> new SlotLimitedHasAspects(getTileEntity(), tileInventorySlotIndex++, x, y)
        );
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
