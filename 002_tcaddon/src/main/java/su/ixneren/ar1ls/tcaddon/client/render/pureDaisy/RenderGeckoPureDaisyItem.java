/*
 * Item-side Gecko renderer that wraps the same GeoModelResource held by RenderGeckoPureDaisyTile,
 * so the block and its item draw one model.
 */
package su.ixneren.ar1ls.tcaddon.client.render.pureDaisy;

import software.bernie.geckolib3.item.GeoItemBlock;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;

public class RenderGeckoPureDaisyItem extends GeoItemRenderer<GeoItemBlock> {

    public RenderGeckoPureDaisyItem() {
        super(new GeckoModel<>(RenderGeckoPureDaisyTile.model));
    }
}
