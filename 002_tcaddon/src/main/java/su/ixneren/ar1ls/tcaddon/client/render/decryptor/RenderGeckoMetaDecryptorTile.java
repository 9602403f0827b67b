/*
 * Block renderer for MetaTileDecryptor. Its public static model resource is also read by the
 * decryptor item renderer when that renderer is constructed, so reassigning it changes both.
 */
package su.ixneren.ar1ls.tcaddon.client.render.decryptor;

import su.ixneren.ar1ls.tcaddon.client.render.base.MetaBaseGeoRender;
import su.ixneren.ar1ls.tcaddon.common.tile.decryptor.MetaTileDecryptor;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderGeckoMetaDecryptorTile extends MetaBaseGeoRender<MetaTileDecryptor> {

    public static GeoModelResource model = GeoModelResource.of("textures/models/decryptor", true, "metathaumcraft");

    public RenderGeckoMetaDecryptorTile() {
        super(model, MetaTileDecryptor.class);
    }

}
