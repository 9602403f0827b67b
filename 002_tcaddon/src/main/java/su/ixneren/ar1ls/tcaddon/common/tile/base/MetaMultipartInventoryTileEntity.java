/*
 * Adds inventory handling to multiblock parts by forwarding every inventory and sided-inventory
 * method to the object from getInventory, which subclasses provide. That same object saves and
 * loads its contents in the NBT methods, after the parent's data.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.interfaces.IHaveInventory;

public abstract class MetaMultipartInventoryTileEntity extends MetaMultipartTileEntity implements IHaveInventory {

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        Invoke.server(() -> {});
    }

    public void slotChange(final int slot) {}

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        this.getInventory()
            .writeInventory(nbt);
    }

    /**
     * getInventory must already return an object when NBT is read, since reading goes straight
     * into it. readInventory runs after the parent's fields, matching the write order.
     */
    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        this.getInventory()
            .readInventory(nbt);
    }

    /**
     * Side access rules, meaning which slots a side sees and what may go in or out, come entirely
     * from the inventory object; this class adds no checks of its own.
     */
    @Override
    public int[] func_94128_d(final int side) {
        return this.getInventory()
            .func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(final int slot, final ItemStack is, final int side) {
        return this.getInventory()
            .func_102007_a(slot, is, side);
    }

    @Override
    public boolean func_102008_b(final int slot, final ItemStack is, final int side) {
        return this.getInventory()
            .func_102008_b(slot, is, side);
    }

    @Override
    public int func_70302_i_() {
        return this.getInventory()
            .func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(final int slot) {
        return this.getInventory()
            .func_70301_a(slot);
    }

    /**
     * The removed stack comes straight from the inventory object and is returned unchanged.
     */
    @Override
    public ItemStack func_70298_a(final int slot, final int amount) {
        final ItemStack stack = this.getInventory()
            .func_70298_a(slot, amount);
        Invoke.server(() -> {});
        return stack;
    }

    @Override
    public ItemStack func_70304_b(final int slot) {
        return this.getInventory()
            .func_70304_b(slot);
    }

    @Override
    public void func_70299_a(final int slot, final ItemStack is) {
        this.getInventory()
            .func_70299_a(slot, is);
        Invoke.server(() -> {});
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
    public boolean func_70300_a(final EntityPlayer player) {
        return this.getInventory()
            .func_70300_a(player);
    }

    /**
     * Opening and closing are forwarded too, so the inventory object sees both events.
     */
    public void func_70295_k_() {
        this.getInventory()
            .func_70295_k_();
    }

    public void func_70305_f() {
        this.getInventory()
            .func_70305_f();
    }

    @Override
    public boolean func_94041_b(final int slot, final ItemStack is) {
        return this.getInventory()
            .func_94041_b(slot, is);
    }
}
