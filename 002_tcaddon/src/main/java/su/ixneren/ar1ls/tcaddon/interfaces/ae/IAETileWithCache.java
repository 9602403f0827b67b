package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import appeng.util.item.AEItemStack;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IItemBuffer;

/**
 * Combines cache, output slots and buffer behind one ME connection.
 */
public interface IAETileWithCache extends IAEDropCache, IAEDropItem, IItemBuffer, IAEDropBuffer {

    /**
     * Moves the item cache and then the given output slots into the AE cache: at most room items,
     * and no more than the AE cache limit holds. Implementors must be inventories.
     */
    default void pullToAECache(long room, int[] outputSlots) {
        IInventory inventory = (IInventory) this;
        room = Math.min(room, getAECacheBufferLimit() - getAECache().values().longStream().sum());
        for (ItemStack stack : getCacheItemsStack()) {
            long moved = Math.min(room, stack.field_77994_a);
            if (moved <= 0) break;
            getAECache().addTo(AEItemStack.create(stack), moved);
            stack.field_77994_a -= moved;
            room -= moved;
        }
        getCacheItemsStack().removeIf(stack -> stack.field_77994_a <= 0);
        for (int slot : outputSlots) {
            ItemStack stack = inventory.func_70301_a(slot);
            if (stack == null || room <= 0) continue;
            ItemStack taken = inventory.func_70298_a(slot, (int) Math.min(room, stack.field_77994_a));
            getAECache().addTo(AEItemStack.create(taken), taken.field_77994_a);
            room -= taken.field_77994_a;
        }
    }
}
