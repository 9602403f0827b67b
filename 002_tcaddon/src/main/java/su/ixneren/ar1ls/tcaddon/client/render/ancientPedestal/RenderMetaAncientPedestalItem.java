/*
 * Draws the pedestal item with a model variant chosen per stack, replacing the model provider
 * before each render.
 */
package su.ixneren.ar1ls.tcaddon.client.render.ancientPedestal;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderMetaAncientPedestalItem extends GeoItemRenderer<GeoItemBlock> {

    public RenderMetaAncientPedestalItem() {
        // Starts on variant ancientPedestal0, which render replaces before anything is drawn.
        super(new GeckoModel<>(RenderMetaAncientPedestalTile.modelsResource.get("ancientPedestal0")));
    }

    @Override
    public void render(GeoItemBlock animatable, ItemStack itemStack, IItemRenderer.ItemRenderType type) {
        // pick the model variant matching the item's damage value
        GeoModelResource geoModelResource = RenderMetaAncientPedestalTile.modelsResource.get("ancientPedestal" + Items.field_151072_bj.getDamage(itemStack));
        // The key is the prefix plus the damage value read through Items.field_151072_bj, so
        // damage 3 selects "ancientPedestal3". The provider field is overwritten on every call, so
        // the last stack rendered decides which model it holds.
        modelProvider = new GeckoModel<>(geoModelResource);

        super.render(animatable, itemStack, type);
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        super.renderItem(type, stack, data);
    }
}
