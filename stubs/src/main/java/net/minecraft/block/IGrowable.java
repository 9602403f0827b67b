// Stand-in for Minecraft 1.7.10's net.minecraft.block.IGrowable: a block bonemeal works on.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.world.World;

public interface IGrowable {
    /** Whether bonemeal can be used here at all. */
    boolean func_149851_a(World world, int x, int y, int z, boolean isClient);

    /** Whether this use of bonemeal makes it grow. */
    boolean func_149852_a(World world, Random random, int x, int y, int z);

    void func_149853_b(World world, Random random, int x, int y, int z);
}
