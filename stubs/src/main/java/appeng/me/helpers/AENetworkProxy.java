// Stand-in for AE2's AENetworkProxy: keeps a tile's grid node. The node is made by onReady() once the proxy is
// validated and the tile is in a world, and goes with invalidate() or a chunk unload.
package appeng.me.helpers;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.storage.IStorageGrid;
import appeng.me.GridAccessException;
import appeng.me.GridNode;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class AENetworkProxy {
    private final IGridProxyable host;
    private final String nbtName;
    private boolean valid;
    private GridNode node;

    public AENetworkProxy(IGridProxyable host, String nbtName, ItemStack visual, boolean worldNode) {
        this.host = host;
        this.nbtName = nbtName;
    }

    /** The stand-in's grids have no channels, so what a node needs of its grid changes nothing. */
    public void setFlags(GridFlags... requiredFlags) {
    }

    /** The node, or null before onReady(). */
    public IGridNode getNode() {
        return node;
    }

    public void validate() {
        valid = true;
    }

    public void onReady() {
        TileEntity tile = (TileEntity) host;
        if (valid && node == null && tile.func_145830_o()) {
            node = new GridNode(tile);
            host.gridChanged();
        }
    }

    public void invalidate() {
        valid = false;
        destroyNode();
    }

    public void onChunkUnload() {
        destroyNode();
    }

    private void destroyNode() {
        if (node == null) return;
        node.destroy();
        node = null;
    }

    public IStorageGrid getStorage() throws GridAccessException {
        if (node == null || node.getGrid() == null) throw new GridAccessException();
        return node.getGrid();
    }

    /** The node's saved data sits under the proxy's name; the stand-in's nodes keep none beyond being there. */
    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74782_a(nbtName, new NBTTagCompound());
    }

    /**
     * Reads nothing back, unlike AE2, which keeps the node's saved data from this tag.
     */
    public void readFromNBT(NBTTagCompound tag) {
    }
}
