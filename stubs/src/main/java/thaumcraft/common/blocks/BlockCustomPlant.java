// Stand-in for Thaumcraft 4's thaumcraft.common.blocks.BlockCustomPlant: its saplings (meta 0 greatwood, meta 1
// silverwood) grow into a trunk of magical log of the same kind.
package thaumcraft.common.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

import thaumcraft.common.config.ConfigBlocks;

public class BlockCustomPlant extends Block {
    public BlockCustomPlant() {
        super(Material.field_151585_k);
        func_149663_c("blockCustomPlant");
    }

    public void growGreatTree(World world, int x, int y, int z, Random random) {
        // One log here; Thaumcraft grows a whole tree.
        world.func_147465_d(x, y, z, ConfigBlocks.blockMagicalLog, 0, 3);
    }

    public void growSilverTree(World world, int x, int y, int z, Random random) {
        world.func_147465_d(x, y, z, ConfigBlocks.blockMagicalLog, 1, 3);
    }
}
