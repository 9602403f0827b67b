// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer: 36 main slots, 4 armour
// slots, the held slot and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack field_70457_g;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o() {
        return field_70457_g;
    }

    public void func_70437_b(ItemStack stack) {
        field_70457_g = stack;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    /**
     * When only part of the stack fits, this stub keeps that part moved but returns false, while
     * vanilla returns true once any items moved; it also has no creative-mode case that accepts a
     * stack with no room.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0) return false;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack there = field_70462_a[i];
            if (stack.func_77969_a(there) && there.func_77985_e() && ItemStack.func_77970_a(there, stack)) {
                int n = Math.min(stack.field_77994_a, Math.min(there.func_77976_d(), func_70297_j_()) - there.field_77994_a);
                if (n > 0) {
                    there.field_77994_a += n;
                    stack.field_77994_a -= n;
                    field_70459_e = true;
                }
            }
        }
        if (stack.field_77994_a > 0) {
            int free = func_70447_i();
            if (free < 0) return false;
            field_70462_a[free] = stack.func_77946_l();
            stack.field_77994_a = 0;
            field_70459_e = true;
        }
        return true;
    }

    public ItemStack func_70440_f(int slot) {
        return field_70460_b[slot];
    }

    private ItemStack[] array(int slot) {
        return slot >= field_70462_a.length ? field_70460_b : field_70462_a;
    }

    private int local(int slot) {
        return slot >= field_70462_a.length ? slot - field_70462_a.length : slot;
    }

    public int func_70302_i_() {
        return field_70462_a.length + 4;
    }

    public ItemStack func_70301_a(int slot) {
        return array(slot)[local(slot)];
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack[] a = array(slot);
        int i = local(slot);
        if (a[i] == null) return null;
        if (a[i].field_77994_a <= amount) {
            ItemStack s = a[i];
            a[i] = null;
            return s;
        }
        ItemStack s = a[i].func_77979_a(amount);
        if (a[i].field_77994_a == 0) a[i] = null;
        return s;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack[] a = array(slot);
        ItemStack s = a[local(slot)];
        a[local(slot)] = null;
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        array(slot)[local(slot)] = stack;
    }

    public String func_145825_b() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        field_70459_e = true;
    }

    /**
     * Ignores the player argument and checks only that the owner is alive; vanilla also requires
     * the player to be within 8 blocks of the owner.
     */
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    /** Each tick: every carried stack's onUpdate, then every worn piece's onArmorTick. */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] != null) field_70462_a[i].func_77973_b().func_77663_a(field_70462_a[i], field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
        }
        for (ItemStack armor : field_70460_b) {
            if (armor != null) armor.func_77973_b().onArmorTick(field_70458_d.field_70170_p, field_70458_d, armor);
        }
    }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack s = func_70301_a(i);
            if (s == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) (i < 36 ? i : i - 36 + 100));
            list.func_74742_a(s.func_77955_b(tag));
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        field_70462_a = new ItemStack[36];
        field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack s = ItemStack.func_77949_a(tag);
            if (slot < 36) field_70462_a[slot] = s;
            else if (slot >= 100 && slot < 104) field_70460_b[slot - 100] = s;
        }
    }
}
