/*
 * Binds the slot inventory to a tile entity. Its func_70296_d forwards to that tile entity's
 * func_70296_d and to the world's func_147471_g, but only when func_145830_o is true and the
 * world's field_72995_K is false. func_70300_a passes only while the world still returns this tile
 * entity at its fields and the player is within range. addItemStackToSlots turns
 * insertItemStackIntoSlots into a yes-or-no result.
 */
package su.ixneren.ar1ls.tcaddon.common.container.base.inventory;

import lombok.Getter;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

public abstract class MetaTCBaseInventory<Generic extends TileEntity> extends MetaBasicInventory implements ISidedInventory, IItemStackEquals {
    @Getter
    private final Generic tileEntity;
    public MetaTCBaseInventory(Generic tileEntity, int slotCount) {
        // Starts with an empty title and no custom name.
        super("", false, slotCount);
        this.tileEntity = tileEntity;
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if ( getTileEntity().func_145830_o() && !getTileEntity().func_145831_w().field_72995_K )
        {
            getTileEntity().func_70296_d();
            getTileEntity().func_145831_w().func_147471_g(getTileEntity().field_145851_c, getTileEntity().field_145848_d, getTileEntity().field_145849_e);
        }
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The world lookup is compared by reference, so a different tile entity at the same fields
        // fails. The second test requires func_70092_e, given the three fields each offset by 0.5,
        // to be at most 64.0.
        return this.getTileEntity().func_145831_w().func_147438_o(this.getTileEntity().field_145851_c, this.getTileEntity().field_145848_d, this.getTileEntity().field_145849_e) == this.getTileEntity() && player.func_70092_e(this.getTileEntity().field_145851_c + 0.5D, this.getTileEntity().field_145848_d + 0.5D, this.getTileEntity().field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * True only when nothing is left over. On false, the items that did fit stay in their slots,
     * because insertItemStackIntoSlots has already placed them.
     */
    public boolean addItemStackToSlots(int[] slots, ItemStack stack) {
        return insertItemStackIntoSlots(slots, stack) <= 0;
    }
}
