// Stand-in for AE2's IStorageGrid: the storage of an ME grid.
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;

public interface IStorageGrid {
    IMEMonitor<IAEItemStack> getItemInventory();
}
