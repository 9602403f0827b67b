// Stand-in for Baubles' player bauble inventory: 4 slots (0 amulet, 1 and 2 rings, 3 belt).
package baubles.common.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryBaubles implements IInventory {
    public ItemStack[] stackList = new ItemStack[4];

    @Override
    public int func_70302_i_() {
        return stackList.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return stackList[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = stackList[slot];
        if (stack == null) return null;
        ItemStack taken = stack.func_77979_a(amount);
        if (stack.field_77994_a <= 0) stackList[slot] = null;
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = stackList[slot];
        stackList[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        stackList[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "Baubles";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Any stack fits any slot here, while Baubles accepts only an IBauble whose type matches
        // the slot.
        return true;
    }
}
