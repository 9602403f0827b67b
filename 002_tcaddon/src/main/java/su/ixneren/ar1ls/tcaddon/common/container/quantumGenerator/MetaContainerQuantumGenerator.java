/*
 * Quantum generator screen with the player inventory at (27, 75) and ten SlotCharge slots in a
 * single column starting at (18, 17). The slots take consecutive tile inventory indexes from
 * tileInventorySlotIndex. The packet tick rate is set to 1 once the slots exist.
 */
package su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator.slot.SlotCharge;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;

public class MetaContainerQuantumGenerator extends MetaTCBaseContainer<MetaTileQuantumGenerator> {

    public MetaContainerQuantumGenerator(InventoryPlayer inventoryPlayer, MetaTileQuantumGenerator tileEntity) {
        super(inventoryPlayer, tileEntity, 27, 75);

        addSlotsToInventory(18, 17, 1, 10, (x, y) ->
            new SlotCharge(
                getTileEntity(),
                tileInventorySlotIndex++,
                x, y
            )
        );

        setPacketTickRate(1);
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
