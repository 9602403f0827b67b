/*
 * Greenhouse block whose metadata selects the tile it carries: 0 makes the core
 * MetaTileAdvGreenHouse and any other value makes a MetaTileAdvGreenHouseNozzle. Its item form is
 * registered through the Gecko annotations with RenderMetaAdvGreenHouseItem.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.greenHouse.RenderMetaAdvGreenHouseItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseMultipartBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouseNozzle;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterGeoItemBlock(name = "advGreenHouse")
@RegisterGeckoItemRender(renderClass = RenderMetaAdvGreenHouseItem.class)
public class MetaBlockAdvGreenHouse extends BaseMultipartBlock {

    @RegisterInstance
    public static MetaBlockAdvGreenHouse instance;

    public MetaBlockAdvGreenHouse(String name) {
        super(name, Material.field_151576_e);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        // Metadata 0 is the only core value; 1, 5 or even a negative number all yield a nozzle.
        if (metadata == 0)
            return new MetaTileAdvGreenHouse();
        else
            return new MetaTileAdvGreenHouseNozzle();
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // True for every metadata, so each placed part owns a tile, which matches createTileEntity
        // never returning null.
        return true;
    }

    /**
     * Render type -1 leaves every part to the core's Gecko renderer, so the parts draw no cubes
     * inside its model.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        return -1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149686_d() {
        // Neither of these overrides looks at metadata, so core and nozzles answer the same.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        return false;
    }
}
