/*
 * Renders the pedestal tile by first drawing its stored item stack and then the multi-variant
 * Gecko model from the base renderer.
 */
package su.ixneren.ar1ls.tcaddon.client.render.ancientPedestal;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.RenderUtils;
import su.ixneren.ar1ls.tcaddon.client.render.base.MetaMultiBaseGeoRender;
import su.ixneren.ar1ls.tcaddon.common.tile.ancientPedestal.MetaTileAncientPedestal;

public class RenderMetaAncientPedestalTile extends MetaMultiBaseGeoRender<MetaTileAncientPedestal> {

    /**
     * A single reusable EntityItem built with a null world; only its world field is passed on to
     * RenderUtils.
     */
    private final EntityItem entityitem = new EntityItem(null);

    public RenderMetaAncientPedestalTile() {
        super("ancientPedestal", MetaTileAncientPedestal.class, 5, false);
    }

    @Override
    public void render(MetaTileAncientPedestal tile, double x, double y, double z, float partialTicks) {
        if(tile == null)
            return;

        ItemStack stack = tile.renderStack;
        // A pedestal with a null stack skips the item but still draws the model, while a null tile
        // draws nothing at all.
        if(stack != null) {
            RenderUtils.renderItem(entityitem.field_70170_p, stack, x, y, z, partialTicks);
        }

        super.render(tile, x, y, z, partialTicks);
    }
}
