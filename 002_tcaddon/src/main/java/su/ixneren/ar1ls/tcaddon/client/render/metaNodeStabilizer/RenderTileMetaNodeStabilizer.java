package su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.common.tile.nodeStabilizer.MetaTileNodeStabilizer;

/**
 * Tile renderer of the node stabilizer, bound to its tile: the OBJ base, and the lock parts that
 * rise towards the node above as the tile's count runs from 0 to 37.
 */
public class RenderTileMetaNodeStabilizer extends TileEntitySpecialRenderer {

    private static final ResourceLocation MODEL = new ResourceLocation("metathaumcraft", "textures/models/nodeStabilizer.obj");
    private static final String TEXTURE = "textures/models/nodeStabilizer.png";
    private final IModelCustom model = AdvancedModelLoader.loadModel(MODEL);

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        GL11.glPushMatrix();
        // No y offset, so the base stands on the block's floor.
        GL11.glTranslatef((float) (x + 0.5), (float) (y), (float) (z + 0.5));
        TextureUtils.bindTexture(TEXTURE);
        // The base is drawn before the translation so that only the locks rise. For example, a
        // count of 18 lifts the locks by about 0.24.
        model.renderPart("base");

        // At a count of 37 the locks have risen half a block, against the node.
        GL11.glTranslatef(0.0F, ((MetaTileNodeStabilizer) tile).count / 37.0F * 0.5F, 0.0F);
        model.renderPart("locks");
        // Pops both translations together.
        GL11.glPopMatrix();
    }
}
