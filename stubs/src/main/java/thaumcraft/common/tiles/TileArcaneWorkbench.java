// Stand-in for Thaumcraft 4's arcane workbench tile: 9 crafting slots, the output slot 9 and the wand slot 10.
package thaumcraft.common.tiles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Thaumcraft's workbench keeps its slots in the world save, but this stub reads and writes no NBT,
 * so its items are lost when the tile is reloaded.
 */
public class TileArcaneWorkbench extends TileEntity implements IInventory {
    public ItemStack[] stackList = new ItemStack[11];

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
        func_70296_d();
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
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return "Arcane Workbench";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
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
        return true;
    }
}
