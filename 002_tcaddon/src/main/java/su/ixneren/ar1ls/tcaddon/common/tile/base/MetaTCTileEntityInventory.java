/*
 * Forwards each sided-inventory call and the NBT of a tile to the object from getInventory(), so a
 * subclass supplies only that object and, if it wants, a slotChange override. Saving and the
 * client description packet both pass through writeCustomNBT/readCustomNBT, so the inventory
 * travels with the parent classes' state. Only removing items and setting a stack report to
 * slotChange; every other call is a plain hand-off.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.interfaces.IHaveInventory;

/**
 * Tile whose inventory lives in getInventory(): every inventory call and the inventory's NBT go
 * there, and each change of a slot is reported to slotChange.
 */
public abstract class MetaTCTileEntityInventory extends MetaTCTileEntity implements IHaveInventory {

    /**
     * Called after a slot was set or had items taken out.
     */
    public void slotChange(int slot) {}

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        // The parent state is written first, then the inventory writes into the same compound, so
        // tag names from both share one namespace.
        super.writeCustomNBT(nbt);
        this.getInventory()
            .writeInventory(nbt);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // Reads in the same order that writeCustomNBT writes.
        super.readCustomNBT(nbt);
        this.getInventory()
            .readInventory(nbt);
    }

    @Override
    public int[] func_94128_d(int side) {
        return this.getInventory()
            .func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return this.getInventory()
            .func_102007_a(slot, stack, side);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return this.getInventory()
            .func_102008_b(slot, stack, side);
    }

    @Override
    public int func_70302_i_() {
        return this.getInventory()
            .func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.getInventory()
            .func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = this.getInventory()
            .func_70298_a(slot, amount);
        // Runs after the removal and whether or not anything was taken, so the hook sees the
        // slot's new contents; the removed stack is still returned to the caller.
        slotChange(slot);
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Unlike removing or setting, this path does not call slotChange.
        return this.getInventory()
            .func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        this.getInventory()
            .func_70299_a(slot, stack);
        // Called after the stack is stored, so an override reads the new contents of the slot.
        slotChange(slot);
    }

    @Override
    public String func_145825_b() {
        return this.getInventory()
            .func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return this.getInventory()
            .func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return this.getInventory()
            .func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return this.getInventory()
            .func_70300_a(player);
    }

    @Override
    public void func_70295_k_() {
        this.getInventory()
            .func_70295_k_();
    }

    @Override
    public void func_70305_f() {
        this.getInventory()
            .func_70305_f();
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return this.getInventory()
            .func_94041_b(slot, stack);
    }
}
