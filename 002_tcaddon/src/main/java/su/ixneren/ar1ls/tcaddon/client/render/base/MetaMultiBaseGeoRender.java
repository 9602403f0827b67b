/*
 * Renders tiles that can switch between several GeckoLib models, picking one per frame by the
 * tile's model key. The constructor builds numbered model variants, keeping GeckoModel instances
 * per renderer and their resources in a static map shared by all instances. render replaces the
 * parent's path: it looks up the variant, returns early when any step yields null, and otherwise
 * draws it with blending on, rotated by the facing of the tile captured in func_147500_a.
 */
package su.ixneren.ar1ls.tcaddon.client.render.base;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.IMultiModel;
import su.ixneren.lib.api.models.GeoModelResource;

public class MetaMultiBaseGeoRender<T extends MetaTCTileEntityWithoutInventory & IHaveFacing & IAnimatable & IMultiModel>
    extends MetaBaseGeoRender<T> {
    /**
     * Keyed by the base name plus index; a tile's getModelKey must equal one of these strings for
     * anything to be drawn.
     */
    public final Object2ReferenceMap<Object, GeckoModel<T>> models = new Object2ReferenceOpenHashMap<>();
    public static final Object2ReferenceMap<Object, GeoModelResource> modelsResource = new Object2ReferenceOpenHashMap<>();
    T geoTile;

    /**
     * For base name "pylon" and modelsCount 3, the keys are "pylon0" to "pylon2" with paths
     * "textures/models/pylon0" and so on. The parent's own model always uses index 0, even when
     * modelsCount is 0, in which case every render returns early.
     */
    public MetaMultiBaseGeoRender(String modelBasePackageName, Class<T> tile, int modelsCount, boolean isAnimated) {
        super(
            GeoModelResource.of(String.format("textures/models/%s0", modelBasePackageName), isAnimated, "metathaumcraft"),
            tile);

        for (int i = 0; i < modelsCount; i++) {
            // The map is static, so a later renderer with the same base name overwrites these
            // entries.
            MetaMultiBaseGeoRender.modelsResource.put(
                modelBasePackageName + i,
                GeoModelResource.of(
                    String.format("textures/models/%s%s", modelBasePackageName, i),
                    isAnimated,
                    "metathaumcraft"));
        }

        for (int i = 0; i < modelsCount; i++) {
            models.put(
                modelBasePackageName + i,
                new GeckoModel<>(
                    GeoModelResource.of(
                        String.format("textures/models/%s%s", modelBasePackageName, i),
                        isAnimated,
                        "metathaumcraft")));
        }
    }

    @Override
    public void render(T tile, double x, double y, double z, float partialTicks) {
        // The early returns sit inside this try, so the outer push is always matched by the pop in
        // finally.
        try {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);

            OpenGlHelper.func_148821_a(770, 771, 1, 0);

            if (tile.getModelKey() == null) return;
            tile.getModelKey();
            GeckoModel<T> geckoModel = models.get(tile.getModelKey());
            if (geckoModel == null) return;
            GeoModel modelRender = geckoModel.getModel(geckoModel.getModelLocation(tile));
            if (modelRender == null) return;

            geckoModel.setLivingAnimations(tile, this.getUniqueID(tile));
            GL11.glPushMatrix();

            try {
                GL11.glTranslated(x, y, z);
                GL11.glTranslated(0.5, 0.0, 0.5);
                // rotateBlock ignores its argument and reads tileGeo, which the parent's
                // func_147500_a sets before this runs.
                this.rotateBlock(this.getFacing(tile));
                Minecraft.func_71410_x().field_71446_o.func_110577_a(geckoModel.getTextureLocation(tile));
                // Colour channels in 0..255 are scaled to 0..1, so 255 becomes 1.0 and 128 about
                // 0.5.
                Color renderColor = this.getRenderColor(tile, partialTicks);
                this.render(
                    modelRender,
                    tile,
                    partialTicks,
                    renderColor.getRed() / 255f,
                    renderColor.getGreen() / 255f,
                    renderColor.getBlue() / 255f,
                    renderColor.getAlpha() / 255f);
            } finally {
                GL11.glPopMatrix();
            }
        } finally {
            GL11.glPopMatrix();
        }
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        // Unlike the parent's isInstance test, this matches only the exact class, so subclass
        // tiles leave geoTile unchanged.
        if (tile.getClass() == type) geoTile = (T) tile;
        super.func_147500_a(tile, x, y, z, partialTick);
    }
}
