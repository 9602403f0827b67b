// Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityItem: a dropped stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack;
    public int field_70292_b;
    public float field_70290_d;

    public EntityItem(World world) {
        super(world);
        field_70130_N = field_70131_O = 0.25F;
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public void func_70071_h_() {
        // The item only ages and expires after 6000 ticks here. Unlike Minecraft's item, it does
        // not fall, move, merge with nearby stacks or post Forge's ItemExpireEvent.
        super.func_70071_h_();
        if (++field_70292_b >= 6000) func_70106_y();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        if (stack != null) tag.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
    }
}
