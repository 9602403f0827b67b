package su.ixneren.ar1ls.tcaddon.interfaces.buffer;

import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

public interface IItemBuffer extends IHaveOutputSlots, IBufferItemStackSerializer, IItemStackEquals {

    /**
     * Different key from the AE cache, so both can share one compound.
     */
    String NBT_TAG_CACHE_ITEMS = "MetaCacheItem";

    List<ItemStack> getCacheItemsStack();

}
