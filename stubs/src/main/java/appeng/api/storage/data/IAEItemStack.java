// Stand-in for AE2's IAEItemStack: an item kind with a long count; equal stacks are the same kind whatever their count.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IAEItemStack {
    long getStackSize();

    IAEItemStack setStackSize(long size);

    void writeToNBT(NBTTagCompound tag);

    /** A plain stack of this kind, its size clipped to an int. */
    ItemStack getItemStack();

    IAEItemStack copy();
}
