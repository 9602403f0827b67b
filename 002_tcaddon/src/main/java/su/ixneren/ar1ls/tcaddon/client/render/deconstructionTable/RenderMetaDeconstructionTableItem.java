/*
 * Renders the deconstruction table as a held or inventory item. It wraps the tile renderer's
 * static model resource in a GeckoModel, so the item and the block draw from one model definition,
 * and renderItem adds no transforms of its own.
 */
package su.ixneren.ar1ls.tcaddon.client.render.deconstructionTable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;

public class RenderMetaDeconstructionTableItem extends GeoItemRenderer<GeoItemBlock> {

    public RenderMetaDeconstructionTableItem() {
        super(new GeckoModel<>(RenderMetaDeconstructionTableTile.model));
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack stack, Object... data) {
        super.renderItem(type, stack, data);
    }
}
