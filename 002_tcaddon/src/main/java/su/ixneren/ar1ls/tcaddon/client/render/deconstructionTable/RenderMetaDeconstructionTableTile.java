/*
 * Block renderer for MetaTileDeconstructionTable that hands a static model resource and the tile
 * class to MetaBaseGeoRender. The item renderer reads the same static field, so changing it
 * affects both renderers.
 */
package su.ixneren.ar1ls.tcaddon.client.render.deconstructionTable;

import su.ixneren.ar1ls.tcaddon.client.render.base.MetaBaseGeoRender;
import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderMetaDeconstructionTableTile extends MetaBaseGeoRender<MetaTileDeconstructionTable> {

    public static GeoModelResource model = GeoModelResource.of("textures/models/deconstructionTable", false, "metathaumcraft");
    public RenderMetaDeconstructionTableTile() {
        super(model, MetaTileDeconstructionTable.class);
    }
}
