/*
 * Item renderer for the decryptor that wraps RenderGeckoMetaDecryptorTile.model in a GeckoModel,
 * so the item and the block draw the same resource. renderItem only forwards to GeoItemRenderer
 * and adds no transforms.
 */
package su.ixneren.ar1ls.tcaddon.client.render.decryptor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;

public class RenderGeckoMetaDecryptorItem extends GeoItemRenderer<GeoItemBlock> {

    public RenderGeckoMetaDecryptorItem() {
        super(new GeckoModel<>(RenderGeckoMetaDecryptorTile.model));
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        super.renderItem(type, stack, data);
    }

}
