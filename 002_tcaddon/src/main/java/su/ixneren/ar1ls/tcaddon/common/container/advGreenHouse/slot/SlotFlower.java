/*
 * Restricts a green house flower slot to Botania special flower items and lets the tile decide how
 * many fit.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.slot;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse.AdapterUpgrade;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public class SlotFlower extends Slot {
    MetaTileAdvGreenHouse metaTCTileEntity;
    public SlotFlower(MetaTileAdvGreenHouse inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
        this.metaTCTileEntity = inv;

    }

    @Override
    public int func_75219_a() {
        // The limit is read from the tile on each call, so it follows the tile's current stack
        // size boost.
        return metaTCTileEntity.getStackSizeBoost();
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        // Adapter upgrades are refused outright, and any other item must be a special flower block
        // item.
        return !(itemStack.func_77973_b() instanceof AdapterUpgrade) && itemStack.func_77973_b() instanceof ItemBlockSpecialFlower;
    }
}
