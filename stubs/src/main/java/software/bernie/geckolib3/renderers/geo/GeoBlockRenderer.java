// Stand-in for GeckoLib's GeoBlockRenderer: the tile renderer of an animated block. It binds the texture and
// runs the tile's animation controllers each frame; the model itself is not drawn (no OpenGL here).
package software.bernie.geckolib3.renderers.geo;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        render((T) tile, x, y, z, partialTicks);
    }

    public void render(T tile, double x, double y, double z, float partialTicks) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(tile));
        modelProvider.setLivingAnimations(tile, getUniqueID(tile));
        Minecraft.func_71410_x().field_71446_o.func_110577_a(modelProvider.getTextureLocation(tile));
        Color color = getRenderColor(tile, partialTicks);
        render(model, tile, partialTicks, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

    /** Draws the model's bones; nothing is drawn here. */
    public void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    /** Turns the model to the facing; a matrix turn, nothing here. */
    protected void rotateBlock(EnumFacing facing) {
    }

    /** The facing kept in the block's metadata. */
    protected EnumFacing getFacing(T tile) {
        return EnumFacing.func_82600_a(tile.func_145832_p());
    }

    /** One animation instance per block position. */
    public Integer getUniqueID(T animatable) {
        return Objects.hash(animatable.field_145851_c, animatable.field_145848_d, animatable.field_145849_e);
    }

    public Color getRenderColor(T animatable, float partialTicks) {
        return Color.ofRGBA(255, 255, 255, 255);
    }
}
