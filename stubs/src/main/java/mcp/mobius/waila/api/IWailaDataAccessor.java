// Stand-in for Waila's IWailaDataAccessor: what the tooltip is about (the looked-at tile and the NBT the server
// sent for it).
package mcp.mobius.waila.api;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public interface IWailaDataAccessor {
    TileEntity getTileEntity();

    NBTTagCompound getNBTData();
}
