package su.ixneren.ar1ls.tcaddon.interfaces.buffer;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

public interface IItemBuffer extends IHaveOutputSlots, IBufferItemStackSerializer, IItemStackEquals {

    /**
     * Different key from the AE cache, so both can share one compound.
     */
    String NBT_TAG_CACHE_ITEMS = "MetaCacheItem";

    List<ItemStack> getCacheItemsStack();

    /**
     * Adds the stack to the item cache: onto a cached stack of the same item, damage and tag, or
     * as a new entry.
     */
    default void addToCacheItems(ItemStack stack) {
        for (ItemStack cached : getCacheItemsStack()) {
            if (itemStackEqual(cached, stack)) {
                cached.field_77994_a += stack.field_77994_a;
                return;
            }
        }
        getCacheItemsStack().add(stack);
    }

    /**
     * Saves the item cache as a list under NBT_TAG_CACHE_ITEMS, one compound per stack.
     */
    default void writeCacheItemsToNBT(NBTTagCompound tag) {
        NBTTagList items = new NBTTagList();
        for (ItemStack stack : getCacheItemsStack()) {
            NBTTagCompound itemTag = new NBTTagCompound();
            writeItemStackToNBT(itemTag, stack);
            items.func_74742_a(itemTag);
        }
        tag.func_74782_a(NBT_TAG_CACHE_ITEMS, items);
    }

    /**
     * Replaces the item cache with the saved one; stacks of unknown items are left out.
     */
    default void readCacheItemsFromNBT(NBTTagCompound tag) {
        getCacheItemsStack().clear();
        NBTTagList items = tag.func_150295_c(NBT_TAG_CACHE_ITEMS, 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            ItemStack stack = readItemStackFromNBT(items.func_150305_b(i));
            if (stack != null) getCacheItemsStack().add(stack);
        }
    }

}
