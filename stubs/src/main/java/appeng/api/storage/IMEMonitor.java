// Stand-in for AE2's IMEMonitor: an ME network's inventory of one stack type.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IItemList;

public interface IMEMonitor<T> {
    /** Stores the stacks (only tries, when simulating); returns what did not fit, or null. */
    T injectItems(T input, Actionable mode, BaseActionSource source);

    IItemList<T> getStorageList();
}
