// Stand-in for Thaumcraft 4's thaumcraft.common.lib.utils.Utils.
package thaumcraft.common.lib.utils;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class Utils {
    /** Bonemeals the block at the position, as bonemeal would; false when it cannot be fertilized. */
    public static boolean useBonemealAtLoc(World world, EntityPlayer player, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (!(block instanceof IGrowable) || !((IGrowable) block).func_149851_a(world, x, y, z, world.field_72995_K)) return false;
        if (!world.field_72995_K && ((IGrowable) block).func_149852_a(world, world.field_73012_v, x, y, z)) {
            ((IGrowable) block).func_149853_b(world, world.field_73012_v, x, y, z);
        }
        return true;
    }

    /** Clears the server's flying-kick counter of a player; the stand-in server keeps none. */
    public static void resetFloatCounter(EntityPlayerMP player) {
    }
}
