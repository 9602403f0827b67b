package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.GridAccessException;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

/**
 * Long-count cache that can reach an ME network.
 */
public interface IAEDropCache extends IAECache, ITileMEConnect {

    /**
     * Injects the AE cache into the ME network; what the network refuses stays cached.
     */
    default void dropAECacheToME() {
        try {
            IMEMonitor<IAEItemStack> storage = getProxy().getStorage().getItemInventory();
            for (Object2LongMap.Entry<IAEItemStack> entry : getAECache().object2LongEntrySet()) {
                IAEItemStack left = storage.injectItems(entry.getKey().copy().setStackSize(entry.getLongValue()), Actionable.MODULATE, getSource());
                entry.setValue(left == null ? 0 : left.getStackSize());
            }
            getAECache().object2LongEntrySet().removeIf(entry -> entry.getLongValue() <= 0);
        } catch (GridAccessException ignored) {
            // Not on a grid yet: the cache waits for the next round.
        }
    }
}
