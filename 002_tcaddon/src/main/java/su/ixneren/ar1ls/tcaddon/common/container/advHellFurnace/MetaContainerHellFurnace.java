/*
 * Lays out the hell furnace screen as three tile sections added in order: 27 input slots, 27
 * output slots and one upgrade slot. Each slot takes the next tileInventorySlotIndex, so 27 + 27 +
 * 1 = 55 slots follow the same order as the input, output and upgrade ranges and the SLOT_COUNT in
 * InventoryHellFurnace.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.slot.SlotHellFurnaceInput;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.advHellFurnace.MetaStackSmeltUpgrade;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;

public class MetaContainerHellFurnace extends MetaTCBaseContainer<MetaTileAdvHellFurnace> {

    public MetaContainerHellFurnace(InventoryPlayer inventoryPlayer, MetaTileAdvHellFurnace tileEntity) {
        super(inventoryPlayer, tileEntity, 23, 174);

        // Tile slots are added only after super returns, so the call order inside
        // drawTileInventory alone decides their indices.
        drawTileInventory();
    }

    private void drawTileInventory() {
        // Input grid, 3 by 9, where SlotHellFurnaceInput admits only smeltable items.
        addSlotsToInventory(
            23,
            13,
            3,
            9,
            (x, y) -> new SlotHellFurnaceInput(
                getTileEntity(),
                tileInventorySlotIndex++,
                x,
                y
            )
        );

        // Output grid of the same size, built locked, unlike the inputs.
        addSlotsToInventory(
            23,
            103,
            3,
            9,
            (x, y) -> MetaBaseSlot
                .builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .locked(true)
                .create()
        );

        // One stack smelt upgrade slot; unlike the green house upgrade slots, it sets no stack
        // limit.
        addSlotsToInventory(
            167,
            76,
            1,
            1,
            (x, y) -> MetaBaseSlot
                .builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .addWhiteListItem(MetaStackSmeltUpgrade.class)
                .create()
        );
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
