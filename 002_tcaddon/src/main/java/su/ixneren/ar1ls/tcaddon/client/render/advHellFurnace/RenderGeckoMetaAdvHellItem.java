/*
 * Draws the furnace as an item using the same Gecko model resource as the tile renderer, shifting
 * and shrinking it before handing off to the library item renderer.
 */
package su.ixneren.ar1ls.tcaddon.client.render.advHellFurnace;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;

public class RenderGeckoMetaAdvHellItem extends GeoItemRenderer<GeoItemBlock> {

    public RenderGeckoMetaAdvHellItem() {
        super(new GeckoModel<>(RenderGeckoMetaAdvHellTile.model));
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        GL11.glPushMatrix();
        // The shift and the 0.3 scale last only inside this push/pop pair, but the capability
        // enabled on the next lines stays enabled after the method returns.
        GL11.glTranslatef(-0.5F, -0.65F, -0.5F);
        GL11.glScalef(0.3F, 0.3F, 0.3F);
        GL11.glEnable(3042);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        super.renderItem(type, stack, data);
        GL11.glPopMatrix();
    }
}
