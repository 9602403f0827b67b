/*
 * Builds the magic transformer screen over the tile's inventory, with the player inventory placed
 * at (32, 153) by the base container. The tile slots follow in this order: three one-item upgrade
 * slots for infinity upgrades, three resource slots that refuse blood orbs, the tile's own output
 * slot, and one blood-orb slot. The running tileInventorySlotIndex is not advanced for the output
 * slot, so the orb slot takes the index right after the resource slots, matching the inventory's
 * orb index 6.
 */
package su.ixneren.ar1ls.tcaddon.common.container.magicTransformer;

import WayofTime.alchemicalWizardry.api.items.interfaces.IBloodOrb;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.magicTransformer.MetaInfinityUpgrade;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;

public class MetaContainerMagicTransformer extends MetaTCBaseContainer<MetaTileMagicTransformer> {

    public MetaContainerMagicTransformer(InventoryPlayer inventoryPlayer, MetaTileMagicTransformer tileEntity) {
        super(inventoryPlayer, tileEntity, 32, 153);

        drawTileInventory();
    }

    private void drawTileInventory() {

        addSlotsToInventory(233, 44, 18, 19, 3, 1, (x, y) ->
            MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .slotStackLimit(1)
                .addWhiteListItem(MetaInfinityUpgrade.class)
                .create()
        );

        addSlotsToInventory(29 + 18, 44 + 17, 19, 18, 1, 3, (x, y) ->
            MetaBaseSlot.builder (getTileEntity(), tileInventorySlotIndex++, x, y)
                .addBlackListItem(IBloodOrb.class)
                .create()
        );

        // The output slot object belongs to the tile, so the screen and the machine's addItem
        // calls act on the same slot.
        func_75146_a(getTileEntity().getSlotMagicTransformerOutput());

        addSlotsToInventory(233, 124, 1, 1, (x, y) ->
            MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                .slotStackLimit(1)
                .addWhiteListItem(IBloodOrb.class)
                .create()
        );
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }
}
