/*
 * Block renderer for MetaTileMagicTransformer that hands its static model resource and tile class
 * to MetaBaseGeoRender. The transformer item renderer reads the same field to build its model.
 */
package su.ixneren.ar1ls.tcaddon.client.render.magicTransformer;

import su.ixneren.ar1ls.tcaddon.client.render.base.MetaBaseGeoRender;
import su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer.MetaTileMagicTransformer;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderGeckoMetaTransformerTile extends MetaBaseGeoRender<MetaTileMagicTransformer> {

    public static GeoModelResource model = GeoModelResource.of("textures/models/magicTransformer", true, "metathaumcraft");

    public RenderGeckoMetaTransformerTile() {
        super(model, MetaTileMagicTransformer.class);
    }
}
