package su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

import thaumcraft.client.renderers.block.BlockRenderer;

/**
 * Block render type of the magic workbench charger: its metal base, the same W5 to W11 by 0.5 to 1
 * box the block collides with.
 */
public class RenderBlockMetaMagicWorkbenchCharger implements ISimpleBlockRenderingHandler {

    /**
     * The render id the block reports; set when the handler is created at client start.
     */
    public static int availableRenderId = -1;

    public RenderBlockMetaMagicWorkbenchCharger(int renderId) {
        availableRenderId = renderId;
    }

    /**
     * Left empty, since this type is not drawn in 3D in the inventory.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderBlocks) {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderBlocks) {
        // The bounds must be set before the draw below, which uses the bounds currently held by
        // renderBlocks.
        renderBlocks.func_147782_a(BlockRenderer.W5, 0.5D, BlockRenderer.W5, BlockRenderer.W11, 1.0D, BlockRenderer.W11);
        return renderBlocks.func_147784_q(block, x, y, z);
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return false;
    }

    @Override
    public int getRenderId() {
        return availableRenderId;
    }
}
