/*
 * Keeps AE item stacks with long counts in a hash map, and saves or loads that map as an NBT list
 * under NBT_TAG_CACHE_ITEMS. The count lives in the map value, not in the stack. So each key has
 * its size set just before it is serialized. On load the map is cleared first and counts are added
 * back, so duplicate list entries merge into one count.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;

import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IBufferItemStackSerializer;

public interface IAECache extends IItemStackEquals, IBufferItemStackSerializer {

    String NBT_TAG_CACHE_ITEMS = "MetaCacheAEItem";

    long getAECacheBufferLimit();

    Object2LongOpenHashMap<IAEItemStack> getAECache();

    default void writeAECacheToNBT(NBTTagCompound tag) {
        NBTTagList itemList = new NBTTagList();
        for (Object2LongMap.Entry<IAEItemStack> item : getAECache().object2LongEntrySet()) {
            long stackSize = item.getLongValue();
            // Entries with a null key, or with a count of zero or less, are not saved.
            if (item.getKey() != null && stackSize > 0) {
                NBTTagCompound itemTag = new NBTTagCompound();
                // This changes the key object itself so that it carries its count.
                item.getKey().setStackSize(stackSize);
                item.getKey().writeToNBT(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }
        tag.func_74782_a(IAECache.NBT_TAG_CACHE_ITEMS, itemList);
    }

    default void readAECacheToNBT(NBTTagCompound tag) {
        NBTTagList items = tag.func_150295_c(IAECache.NBT_TAG_CACHE_ITEMS, 10);
        getAECache().clear();
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound itemTag = items.func_150305_b(i);
            IAEItemStack itemStack = AEItemStack.loadItemStackFromNBT(itemTag);
            if (itemStack != null) {
                getAECache().addTo(itemStack, itemStack.getStackSize());
            }
        }
    }

}
