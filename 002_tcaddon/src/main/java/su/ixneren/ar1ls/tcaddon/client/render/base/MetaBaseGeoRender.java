/*
 * Base GeckoLib block renderer for tiles that have a facing and animate. func_147500_a records the
 * tile in tileGeo when it is an instance of the class given to the constructor, then hands off to
 * the GeckoLib pipeline, whose rotateBlock turns the model by the recorded tile's facing.
 */
package su.ixneren.ar1ls.tcaddon.client.render.base;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.ar1ls.tcaddon.client.geckoModel.GeckoModel;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.lib.api.models.GeoModelResource;

public class MetaBaseGeoRender<T extends MetaTCTileEntityWithoutInventory & IHaveFacing & IAnimatable>
    extends GeoBlockRenderer<T> {

    public T tileGeo;
    final Class<T> type;

    /**
     * Counts render calls on this renderer across all tiles, not game ticks.
     */
    public int tickExist = 0;

    public MetaBaseGeoRender(GeoModelResource resource, Class<T> tile) {
        super(new GeckoModel<>(resource));
        type = tile;
    }

    @Override
    public void render(T tile, double x, double y, double z, float partialTicks) {
        tickExist++;
        super.render(tile, x, y, z, partialTicks);
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        if (isInstanceOfMetaTileAdvGreenHouse(tile)) tileGeo = (T) tile;
        super.func_147500_a(tile, x, y, z, partialTick);
    }

    public boolean isInstanceOfMetaTileAdvGreenHouse(Object obj) {
        return type.isInstance(obj);
    }

    // Facing is read from the tile captured in func_147500_a, not from the argument
    protected void rotateBlock(EnumFacing facing) {
        // If no matching tile has passed through func_147500_a yet, tileGeo is null and this call
        // fails; any facing not listed, including NORTH, leaves the model unrotated.
        switch (EnumFacing.func_82600_a(tileGeo.getFacing())) {
            case SOUTH:
                GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
                break;
            case WEST:
                GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
                break;
            case EAST:
                GL11.glRotatef(270F, 0.0F, 1.0F, 0.0F);
                break;
            default:
                break;
        }
    }

    @Override
    protected EnumFacing getFacing(T tile) {
        return EnumFacing.func_82600_a(tile.getFacing());
    }
}
