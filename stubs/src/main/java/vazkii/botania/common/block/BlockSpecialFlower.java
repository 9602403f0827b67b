// Stand-in for Botania's BlockSpecialFlower: the block of every special flower; its tile runs the subtile.
package vazkii.botania.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import vazkii.botania.common.block.tile.TileSpecialFlower;

public class BlockSpecialFlower extends Block implements ITileEntityProvider {
    public BlockSpecialFlower() {
        super(Material.field_151585_k);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileSpecialFlower();
    }
}
