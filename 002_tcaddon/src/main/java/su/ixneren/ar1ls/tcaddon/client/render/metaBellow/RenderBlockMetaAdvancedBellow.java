package su.ixneren.ar1ls.tcaddon.client.render.metaBellow;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Block render type of the advanced bellows: drawn as its block in the world.
 */
public class RenderBlockMetaAdvancedBellow implements ISimpleBlockRenderingHandler {

    /**
     * The render id the block reports; set when the handler is created at client start.
     */
    public static int availableRenderId = -1;

    public RenderBlockMetaAdvancedBellow(int renderId) {
        availableRenderId = renderId;
    }

    /**
     * Left empty, since shouldRender3DInInventory returns false for this type.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderBlocks) {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderBlocks) {
        // The returned value tells the caller whether anything was drawn at this position.
        return renderBlocks.func_147784_q(block, x, y, z);
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return false;
    }

    @Override
    public int getRenderId() {
        // Stays at -1 until the constructor has run.
        return availableRenderId;
    }
}
