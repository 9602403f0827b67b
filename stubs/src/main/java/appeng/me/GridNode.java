// Stand-in for AE2's GridNode: a machine's node; on creation it joins the grids of the nodes on the six sides of
// its tile (merging them), or starts a grid of its own.
package appeng.me;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class GridNode implements IGridNode {
    Grid grid;

    public GridNode(TileEntity tile) {
        // Joins the node on every side, unlike AE2, which connects only on a node's connectable
        // sides.
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            TileEntity next = tile.func_145831_w().func_147438_o(tile.field_145851_c + dir.offsetX, tile.field_145848_d + dir.offsetY, tile.field_145849_e + dir.offsetZ);
            if (!(next instanceof IGridHost)) continue;
            IGridNode other = ((IGridHost) next).getGridNode(dir.getOpposite());
            if (!(other instanceof GridNode) || ((GridNode) other).grid == null) continue;
            if (grid == null) grid = ((GridNode) other).grid;
            else grid.merge(((GridNode) other).grid);
        }
        if (grid == null) grid = new Grid();
        grid.nodes.add(this);
    }

    public Grid getGrid() {
        return grid;
    }

    /** Leaves the grid; the grid keeps its items. */
    public void destroy() {
        if (grid != null) grid.nodes.remove(this);
        grid = null;
    }
}
