package su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;

/**
 * Tile renderer of the magic workbench charger, bound to its tile: the relay crystal, standing on
 * the metal base that RenderBlockMetaMagicWorkbenchCharger draws.
 */
public class RenderMetaTileMagicWorkbenchCharger extends TileEntitySpecialRenderer {

    private static final ResourceLocation MODEL = new ResourceLocation("metathaumcraft", "textures/models/workbenchCharger.obj");
    private static final String TEXTURE = "textures/models/workbenchCharger.png";
    /**
     * The model is loaded once, when this renderer is constructed.
     */
    private final IModelCustom model = AdvancedModelLoader.loadModel(MODEL);

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        // The push and pop keep this tile's translation from reaching the next thing drawn.
        GL11.glPushMatrix();
        // The base spans 0.5 to 1 of the block's height, so the crystal starts at its top.
        GL11.glTranslatef((float) (x + 0.5), (float) (y + 1.0), (float) (z + 0.5));
        // Bound before renderAll; otherwise the model draws with whatever texture was bound last.
        TextureUtils.bindTexture(TEXTURE);
        model.renderAll();
        GL11.glPopMatrix();
    }
}
