// Stand-in for Waila's DataAccessorCommon: the accessor of one looked-at block of a world.
package mcp.mobius.waila.api.impl;

import mcp.mobius.waila.api.IWailaDataAccessor;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DataAccessorCommon implements IWailaDataAccessor {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final NBTTagCompound nbt;

    /**
     * The player argument is ignored here, unlike Waila's accessor, which keeps it for getPlayer;
     * that method is not in this stub.
     */
    public DataAccessorCommon(World world, EntityPlayer player, int x, int y, int z, NBTTagCompound nbt) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.nbt = nbt;
    }

    public Block getBlock() {
        return world.func_147439_a(x, y, z);
    }

    @Override
    public TileEntity getTileEntity() {
        return world.func_147438_o(x, y, z);
    }

    @Override
    public NBTTagCompound getNBTData() {
        return nbt;
    }
}
