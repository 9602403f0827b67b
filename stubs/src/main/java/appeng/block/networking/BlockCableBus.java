// Stand-in for AE2's appeng.block.networking.BlockCableBus: the block of a cable bus, whose tile holds the parts.
package appeng.block.networking;

import appeng.tile.networking.TileCableBus;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockCableBus extends BlockContainer {
    public BlockCableBus() {
        super(Material.field_151592_s);
        func_149663_c("appliedenergistics2.BlockCableBus");
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileCableBus();
    }
}
