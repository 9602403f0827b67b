/*
 * Item renderer for the magic transformer, built on the block renderer's static model resource.
 * renderItem forwards to GeoItemRenderer unchanged, so the item uses the library's default
 * placement with no extra scale or offset.
 */
package su.ixneren.ar1ls.tcaddon.client.render.magicTransformer;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;

public class RenderGeckoMetaTransformerItem extends GeoItemRenderer<GeoItemBlock> {

    public RenderGeckoMetaTransformerItem() {
        super(new GeckoModel<>(RenderGeckoMetaTransformerTile.model));
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        super.renderItem(type, stack, data);
    }
}
