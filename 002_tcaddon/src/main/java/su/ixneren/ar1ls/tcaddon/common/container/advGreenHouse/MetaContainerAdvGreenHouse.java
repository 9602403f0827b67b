/*
 * Builds the advanced green house screen by adding tile slots section by section. Each slot takes
 * the next value of tileInventorySlotIndex, so the order of the calls below fixes which inventory
 * index each slot maps to. Moving or resizing a section shifts every index after it.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.slot.SlotFlower;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse.AdapterUpgrade;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse.ProduceUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

public class MetaContainerAdvGreenHouse extends MetaTCBaseContainer<MetaTileAdvGreenHouse> {
    public MetaContainerAdvGreenHouse(InventoryPlayer inventoryPlayer, MetaTileAdvGreenHouse tileEntity) {
        super(
            inventoryPlayer,
            tileEntity,
            Positions.advancedGreenHouseContainer.x,
            Positions.advancedGreenHouseContainer.y
        );

        // Fourteen flower slots in a 2 by 7 grid are added first, so they take the lowest indices.
        addSlotsToInventory(
            57,
            37,
            2,
            7,
            (x, y) -> new SlotFlower(getTileEntity(), tileInventorySlotIndex++, x, y)
        );

        // Four produce upgrade slots that hold one item each, taking the four indices right after
        // the flowers.
        addSlotsToInventory(
            246,
            76,
            4,
            1,
            (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .addWhiteListItem(ProduceUpgrade.class)
                .slotStackLimit(1)
                .create()
        );

        // A single adapter upgrade slot, added directly rather than as a grid, so it takes exactly
        // one index between the upgrades and the general slots.
        func_75146_a(
            MetaBaseSlot.builder(tileEntity, tileInventorySlotIndex++, 246, 148)
                .addWhiteListItem(AdapterUpgrade.class)
                .slotStackLimit(1)
                .create()
        );

        // The 27 unrestricted slots (3 by 9) come last, and 14 + 4 + 1 + 27 = 46, the size that
        // InventoryAdvGreenHouse passes to its base.
        addSlotsToInventory(
            39,
            96,
            3,
            9,
            (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .create()
        );
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
