/*
 * Multipart block that always carries a tile entity, split on metadata: 0 becomes the main
 * MetaTileLensExtrapolator and any other value becomes a MetaTileLensExtrapolatorNozzle.
 */
package su.ixneren.ar1ls.tcaddon.common.block.lensExtrapolator;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseMultipartBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolatorNozzle;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "lensExtrapolator")
public class MetaBlockLensExtrapolator extends BaseMultipartBlock {

    @RegisterInstance
    public static MetaBlockLensExtrapolator instance;

    public MetaBlockLensExtrapolator(String name) {
        super(name, Material.field_151576_e);
        this.func_149647_a(Main.TAB);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        // Metadata 0 is the only value that gives the main tile; all others, such as 3, give a
        // nozzle.
        if (metadata == 0)
            return new MetaTileLensExtrapolator();
        return new MetaTileLensExtrapolatorNozzle();
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // True for all metadata, so both the main part and each nozzle get a tile from
        // createTileEntity.
        return true;
    }

}
