package su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile renderer of the magic workbench charger, bound to its tile. The relay crystal it would show
 * has no model in this tree, so nothing is drawn; the block's base is drawn by
 * RenderBlockMetaMagicWorkbenchCharger.
 */
public class RenderMetaTileMagicWorkbenchCharger extends TileEntitySpecialRenderer {

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
    }
}
