/*
 * Lays out the improved crystallizer's screen as four slot groups. Their creation order and sizes
 * must match InventoryImprovedCrystallizer, because each slot takes the next
 * tileInventorySlotIndex. The 1x4 and 1x3 lens groups give 7 inputs (0–6), the locked 2x6 group
 * gives 12 outputs (7–18), and the 3x1 group gives 3 upgrades (19–21).
 */
package su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.slot.SlotImprovedCrystallizerInput;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.improvedCrystallizer.CrystallizerUpgrade;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizer;

public class MetaContainerImprovedCrystallizer extends MetaTCBaseContainer<MetaTileImprovedCrystallizer> {

    public MetaContainerImprovedCrystallizer(InventoryPlayer inventoryPlayer, MetaTileImprovedCrystallizer tileEntity) {
        super(inventoryPlayer, tileEntity, 23, 157);

        // Both lens groups use SlotImprovedCrystallizerInput, so one lens per slot and the tile
        // decides whether enchanted lenses are allowed.
        addSlotsToInventory(101, 12, 1, 4,
                (x, y) -> new SlotImprovedCrystallizerInput<>(getTileEntity(), tileInventorySlotIndex++, x, y)
        );

        addSlotsToInventory(110, 30, 1, 3,
                (x, y) -> new SlotImprovedCrystallizerInput<>(getTileEntity(), tileInventorySlotIndex++, x, y)
        );

        // Output slots are built locked, matching SLOT_OUTPUT indices 7 to 18.
        addSlotsToInventory(84, 103, 2, 6,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .locked(true)
                        .create()
        );

        // Upgrade slots come last, at indices 19 to 21. They hold one CrystallizerUpgrade each.
        addSlotsToInventory(211, 14, 3, 1,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .addWhiteListItem(CrystallizerUpgrade.class)
                        .slotStackLimit(1)
                        .create()
        );
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
