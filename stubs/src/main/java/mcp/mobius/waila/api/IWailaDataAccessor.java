// Stand-in for Waila's IWailaDataAccessor: what the tooltip is about (world, player, block, metadata, tile,
// the NBT the server sent, the shown stack).
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface IWailaDataAccessor {
    World getWorld();

    EntityPlayer getPlayer();

    Block getBlock();

    int getMetadata();

    TileEntity getTileEntity();

    NBTTagCompound getNBTData();

    ItemStack getStack();
}
