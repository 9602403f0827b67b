/*
 * Item renderer for the advanced greenhouse that reuses the block's model. It wraps the
 * GeoItemRenderer draw in its own matrix push, offset, scale and blend setup.
 */
package su.ixneren.ar1ls.tcaddon.client.render.greenHouse;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;

public class RenderMetaAdvGreenHouseItem extends GeoItemRenderer<GeoItemBlock> {
    public RenderMetaAdvGreenHouseItem() {
        super(new GeckoModel<>(RenderMetaAdvGreenHouseTile.model));
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        GL11.glPushMatrix();
        // The scale is issued after the translation, so model points are scaled by 0.3 first and
        // then offset: a point at (1, 1, 1) lands at (-0.2, -0.35, -0.2).
        GL11.glTranslatef(-0.5f, -0.5f-0.15f, -0.5f);
        GL11.glScalef(0.3f, 0.3f, 0.3f);
        GL11.glEnable(GL11.GL_BLEND);
        // glPopMatrix below restores only the matrix, so blending and this blend function are
        // still active after the method returns.
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        super.renderItem(type, stack, data);
        GL11.glPopMatrix();
    }
}
