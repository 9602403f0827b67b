/*
 * Draws one OBJ model for a tile, both in the world as a special tile renderer and in inventory as
 * a simple block handler. The inventory path reuses the world path: it sends the stored prototype
 * tile through the global tile-entity dispatcher, which reaches func_147500_a when this renderer
 * is the one registered for that tile's class.
 */
package su.ixneren.ar1ls.tcaddon.client.render.base;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;

public class MetaBaseTileRender<Generic extends TileEntity> extends TileEntitySpecialRenderer implements ISimpleBlockRenderingHandler {

    private IModelCustom model;
    private final Generic tile;
    private final int renderId;
    private final ResourceLocation modelPath;
    private final String modelTexturePath;

    public MetaBaseTileRender(Generic tile, int renderId, ResourceLocation modelPath, String modelTexturePath) {
        this.tile = tile;
        this.renderId = renderId;
        this.modelPath = modelPath;
        this.modelTexturePath = modelTexturePath;
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTick) {
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y, z + 0.5);
        // The model is loaded on the first world draw and kept for every later call.
        if (model == null) model = AdvancedModelLoader.loadModel(modelPath);
        TextureUtils.bindTexture(modelTexturePath);
        model.renderAll();
        GL11.glPopMatrix();
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderBlocks) {
        GL11.glPushMatrix();
        // Together with the x/z + 0.5 shift in func_147500_a, this leaves the model centred
        // horizontally at the origin and lowered by half a block.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

        // The prototype tile may lack a world; when func_145830_o reports false, it gets the
        // client world through func_145834_a before dispatch.
        if (!tile.func_145830_o()) {
            tile.func_145834_a(Minecraft.func_71410_x().field_71441_e);
        }

        TileEntityRendererDispatcher.field_147556_a.func_147549_a(tile, 0.0, 0.0, 0.0, 0.0F);

        GL11.glPopMatrix();
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderBlocks) {
        // Returning false tessellates nothing here, so placed blocks are drawn only by
        // func_147500_a.
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return this.renderId;
    }

}
