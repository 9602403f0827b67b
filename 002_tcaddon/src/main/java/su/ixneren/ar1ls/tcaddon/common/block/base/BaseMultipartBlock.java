package su.ixneren.ar1ls.tcaddon.common.block.base;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultipartObject;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntity;

/**
 * Block of a multiblock machine: metadata 0 holds the core tile, any other metadata a nozzle that
 * hands inventory and GUI on to the core, so activating any part opens the core's GUI.
 */
public abstract class BaseMultipartBlock extends BaseBlock {

    public BaseMultipartBlock(String name, Material material) {
        super(name, material);
    }

    /**
     * Breaking any part takes the whole machine apart: after the part's own drop (through a
     * nozzle, the core's inventory), every part gets back the block it replaced.
     */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The tile must be read before the superclass call removes it, or dismantling would have
        // nothing to start from.
        TileEntity tile = world.func_147438_o(x, y, z);
        super.func_149749_a(world, x, y, z, block, meta);
        // Only the server restores the replaced blocks. Clients see the result as ordinary block
        // changes.
        if (!world.field_72995_K && tile instanceof MetaMultipartTileEntity) MultipartObject.dismantle(world, (MetaMultipartTileEntity) tile);
    }

    /**
     * The parts turn back into the blocks they were built from, so the machine block drops nothing.
     */
    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        return null;
    }
}
