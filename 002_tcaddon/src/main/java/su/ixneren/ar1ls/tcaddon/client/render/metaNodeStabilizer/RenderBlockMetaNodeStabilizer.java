package su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.common.tile.nodeStabilizer.MetaTileNodeStabilizer;

/**
 * Block render type of the node stabilizer: the world leaves it to the tile renderer, and the
 * inventory draws a template tile through that same renderer.
 */
public class RenderBlockMetaNodeStabilizer implements ISimpleBlockRenderingHandler {

    /**
     * The render id the block reports; set when the handler is created at client start.
     */
    public static int availableRenderId = -1;

    /**
     * One template tile, shared by every inventory draw.
     */
    private final MetaTileNodeStabilizer tile = new MetaTileNodeStabilizer();

    public RenderBlockMetaNodeStabilizer(int renderId) {
        availableRenderId = renderId;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderBlocks) {
        GL11.glPushMatrix();
        // The tile renderer offsets by 0.5 on x and z; this shift centres the model on the
        // inventory origin.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        // The template gets the current client world the first time it has none; later draws keep
        // that world.
        if (!tile.func_145830_o()) tile.func_145834_a(Minecraft.func_71410_x().field_71441_e);
        TileEntityRendererDispatcher.field_147556_a.func_147549_a(tile, 0.0, 0.0, 0.0, 0.0F);
        GL11.glPopMatrix();
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderBlocks) {
        // Nothing is drawn here in the world; the tile renderer draws the block.
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return availableRenderId;
    }
}
