// Stand-in for Thaumcraft 4's thaumcraft.api.IArchitect: an item that shows the blocks it would place.
package thaumcraft.api;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IArchitect {
    ArrayList<BlockCoordinates> getArchitectBlocks(ItemStack stack, World world, int x, int y, int z, int side, EntityPlayer player);

    boolean showAxis(ItemStack stack, World world, EntityPlayer player, int side, EnumAxis axis);

    enum EnumAxis {
        X, Y, Z
    }
}
