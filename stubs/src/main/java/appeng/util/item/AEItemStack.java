// Stand-in for AE2's AEItemStack: an item kind (item, damage, NBT) with a long count.
package appeng.util.item;

import java.util.Objects;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class AEItemStack implements IAEItemStack {
    private static final String TAG_COUNT = "Cnt";

    private final ItemStack definition;
    private long stackSize;

    private AEItemStack(ItemStack stack, long stackSize) {
        definition = stack.func_77946_l();
        definition.field_77994_a = 1;
        this.stackSize = stackSize;
    }

    public static AEItemStack create(ItemStack stack) {
        return stack == null ? null : new AEItemStack(stack, stack.field_77994_a);
    }

    /** Reads a stack written by writeToNBT; null when its item is unknown. */
    public static IAEItemStack loadItemStackFromNBT(NBTTagCompound tag) {
        ItemStack stack = ItemStack.func_77949_a(tag);
        if (stack == null) return null;
        return new AEItemStack(stack, tag.func_74764_b(TAG_COUNT) ? tag.func_74763_f(TAG_COUNT) : stack.field_77994_a);
    }

    @Override
    public long getStackSize() {
        return stackSize;
    }

    @Override
    public IAEItemStack setStackSize(long size) {
        stackSize = size;
        return this;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        definition.func_77955_b(tag);
        // Only the count is written here, while AE2 also writes the requestable count and
        // craftable flag beside it.
        tag.func_74772_a(TAG_COUNT, stackSize);
    }

    @Override
    public ItemStack getItemStack() {
        ItemStack stack = definition.func_77946_l();
        stack.field_77994_a = (int) Math.min(stackSize, Integer.MAX_VALUE);
        return stack;
    }

    @Override
    public IAEItemStack copy() {
        return new AEItemStack(definition, stackSize);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AEItemStack)) return false;
        ItemStack other = ((AEItemStack) o).definition;
        return definition.func_77969_a(other) && ItemStack.func_77970_a(definition, other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(definition.func_77973_b()), definition.func_77960_j(), definition.func_77978_p());
    }

    @Override
    public String toString() {
        return stackSize + "x" + definition;
    }
}
