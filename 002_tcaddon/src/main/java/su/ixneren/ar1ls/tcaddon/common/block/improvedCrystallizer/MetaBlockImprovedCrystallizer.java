/*
 * Multipart block that gives every position a tile entity chosen by metadata: 0 gets the main
 * MetaTileImprovedCrystallizer and any other value gets a MetaTileImprovedCrystallizerNozzle.
 */
package su.ixneren.ar1ls.tcaddon.common.block.improvedCrystallizer;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseMultipartBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizerNozzle;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "improvedCrystallizer")
public class MetaBlockImprovedCrystallizer extends BaseMultipartBlock {

    @RegisterInstance
    public static MetaBlockImprovedCrystallizer instance;

    public MetaBlockImprovedCrystallizer(String name) {
        super(name, Material.field_151576_e);
        this.func_149647_a(Main.TAB);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        // Only metadata 0 yields the main tile; 1, 5 or any other value yields a nozzle.
        if (metadata == 0)
            return new MetaTileImprovedCrystallizer();
        return new MetaTileImprovedCrystallizerNozzle();
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // Returning true for every metadata means createTileEntity is asked for a tile on each
        // placed block, whether it is the main part or a nozzle.
        return true;
    }
}
