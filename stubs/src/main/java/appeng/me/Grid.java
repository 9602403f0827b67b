// Stand-in for AE2's Grid: the nodes joined together and the items the network stores, kept in memory without limit.
package appeng.me;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

public class Grid implements IStorageGrid, IMEMonitor<IAEItemStack>, IItemList<IAEItemStack> {
    final Set<GridNode> nodes = new LinkedHashSet<>();
    private final Map<IAEItemStack, IAEItemStack> items = new LinkedHashMap<>();

    void merge(Grid other) {
        if (other == this) return;
        for (GridNode node : other.nodes) {
            node.grid = this;
            nodes.add(node);
        }
        // Items move with merged grids here, while AE2 keeps items in storage cells and not in
        // grids.
        for (IAEItemStack stack : other.items.values()) injectItems(stack, Actionable.MODULATE, null);
        other.nodes.clear();
        other.items.clear();
    }

    @Override
    public IMEMonitor<IAEItemStack> getItemInventory() {
        return this;
    }

    @Override
    public IAEItemStack injectItems(IAEItemStack input, Actionable mode, BaseActionSource source) {
        if (input == null || input.getStackSize() <= 0 || mode == Actionable.SIMULATE) return null;
        IAEItemStack stored = items.get(input);
        if (stored == null) items.put(input.copy(), input.copy());
        else stored.setStackSize(stored.getStackSize() + input.getStackSize());
        return null;
    }

    @Override
    public IItemList<IAEItemStack> getStorageList() {
        return this;
    }

    @Override
    public IAEItemStack findPrecise(IAEItemStack stack) {
        return items.get(stack);
    }

    @Override
    public Iterator<IAEItemStack> iterator() {
        return items.values().iterator();
    }
}
