/*
 * Gecko block renderer for MetaTileAdvPureDaisy that builds its GeckoModel from a static
 * GeoModelResource, which the item renderer reuses.
 */
package su.ixneren.ar1ls.tcaddon.client.render.pureDaisy;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;
import su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy.MetaTileAdvPureDaisy;
import su.ixneren.lib.api.models.GeoModelResource;

public class RenderGeckoPureDaisyTile extends GeoBlockRenderer<MetaTileAdvPureDaisy> {

    /**
     * Each renderer's constructor reads this field, so reassigning it later leaves renderers that
     * are already built unchanged.
     */
    public static GeoModelResource model = GeoModelResource.of("textures/models/pureDaisy", false, "metathaumcraft");

    public RenderGeckoPureDaisyTile() {
        super(new GeckoModel<>(model));
    }

    @Override
    public void func_147500_a(
        TileEntity tile,
        double x,
        double y,
        double z,
        float partialTick
    ) {
        // Only forwards the arguments, so all drawing is the superclass's.
        super.func_147500_a(tile, x, y, z,  partialTick);
    }
}
