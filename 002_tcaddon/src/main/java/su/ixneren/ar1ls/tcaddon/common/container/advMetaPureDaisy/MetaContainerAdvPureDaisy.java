/*
 * Builds the container for the advanced pure daisy tile. The base constructor gets the player
 * inventory offset (8, 84), then nine slots are bound to the tile's InventoryAdvPureDaisy. Slots 0
 * to 7 use SlotAdvPureDaisy, which admits only items that some pure daisy recipe matches, and slot
 * 8 uses SlotAdvPureDaisyOutput, which admits nothing. func_75145_c defers to the tile's
 * func_70300_a.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.slot.SlotAdvPureDaisy;
import su.ixneren.ar1ls.tcaddon.common.container.advMetaPureDaisy.slot.SlotAdvPureDaisyOutput;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainer;
import su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy.MetaTileAdvPureDaisy;

public class MetaContainerAdvPureDaisy extends MetaTCBaseContainer<MetaTileAdvPureDaisy> {

    private static final int playerInventoryX = 8, playerInventoryY = 84;

    public MetaContainerAdvPureDaisy(InventoryPlayer inventoryPlayer, MetaTileAdvPureDaisy metaTileAdvPureDaisy) {
        super(inventoryPlayer, metaTileAdvPureDaisy, playerInventoryX, playerInventoryY);

        // Runs after super because it calls getTileEntity(), and it adds its slots after anything
        // the base constructor registers.
        drawTileSlot();
    }

    private void drawTileSlot() {
        // Slot indices line up with InventoryAdvPureDaisy: 0 to 7 are RESOURCE_SLOT and 8 is
        // BUCKET_SLOT. The eight inputs sit 21 pixels apart in a ring around an empty centre at
        // (116, 37).
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 0, 95, 16));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 1, 116, 16));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 2, 137, 16));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 3, 95, 37));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 4, 137, 37));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 5, 95, 58));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 6, 116, 58));
        this.func_75146_a(new SlotAdvPureDaisy(getTileEntity().getInventoryAdvPureDaisy(), 7, 137, 58));
        this.func_75146_a(new SlotAdvPureDaisyOutput(getTileEntity().getInventoryAdvPureDaisy(), 8, 74, 58));
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        return getTileEntity().func_70300_a(entityPlayer);
    }
}
