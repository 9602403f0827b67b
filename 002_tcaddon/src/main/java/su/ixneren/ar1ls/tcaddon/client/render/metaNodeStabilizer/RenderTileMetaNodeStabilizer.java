package su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile renderer of the node stabilizer, bound to its tile. The lock animation it would show
 * (driven by the tile's count, 0 to 37) has no model in this tree, so nothing is drawn.
 */
public class RenderTileMetaNodeStabilizer extends TileEntitySpecialRenderer {

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
    }
}
