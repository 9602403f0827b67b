// Stand-in for Thaumcraft 4's airy block: meta 0 and 5 hold an aura node (TileNode).
package thaumcraft.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import thaumcraft.common.tiles.TileNode;

public class BlockAiry extends Block {
    public BlockAiry() {
        super(Material.field_151579_a);
        func_149663_c("blockAiry");
    }

    @Override
    public boolean hasTileEntity(int meta) {
        return meta == 0 || meta == 5;
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return hasTileEntity(meta) ? new TileNode() : null;
    }
}
