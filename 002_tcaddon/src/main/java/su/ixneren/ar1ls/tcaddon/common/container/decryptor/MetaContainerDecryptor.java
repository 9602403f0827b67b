package su.ixneren.ar1ls.tcaddon.common.container.decryptor;

import WayofTime.alchemicalWizardry.api.items.interfaces.IBloodOrb;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.magicTransformer.MetaInfinityUpgrade;
import su.ixneren.ar1ls.tcaddon.common.tile.decryptor.MetaTileDecryptor;

public class MetaContainerDecryptor extends MetaTCBaseContainer<MetaTileDecryptor> {

    public MetaContainerDecryptor(InventoryPlayer inventoryPlayer, MetaTileDecryptor tileEntity) {
        super(inventoryPlayer, tileEntity, 32, 153);

        drawTileInventory();
    }

    private void drawTileInventory() {
        // The two addSlotsToInventory overloads are not explained here. The index counter gives
        // tile slots 0 to 2 to these upgrade slots, which matches UPGRADE_SLOT in
        // InventoryDecryptor.
        addSlotsToInventory(233, 44, 18, 19, 3, 1,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .slotStackLimit(1)
                        .addWhiteListItem(MetaInfinityUpgrade.class)
                        .create()
        );
        // Resource slots take tile indices 3 to 5. Blood orbs are blacklisted here because they
        // belong in the orb slot.
        addSlotsToInventory(47, 61, 19, 18, 1, 3,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .addBlackListItem(IBloodOrb.class)
                        .create()
        );


        // This slot comes from the tile and is added before the orb slot, so the container slot
        // order differs from the inventory order, where the orb is 6 and the output is 7.
        func_75146_a(getTileEntity().getSlotMagicTransformerOutput());

        // There is one orb slot and it holds a single item. It takes the next counter index, 6,
        // which matches ORB_SLOT.
        addSlotsToInventory(233, 124, 1, 1,
                (x, y) -> MetaBaseSlot.builder(getTileEntity(), tileInventorySlotIndex++, x, y)
                        .slotStackLimit(1)
                        .addWhiteListItem(IBloodOrb.class)
                        .create()
        );
    }

    @Override
    public boolean needSynchronize() {
        // The crafting progress is a CONTAINER-synced field, so it reaches the open screen.
        return true;
    }
}
