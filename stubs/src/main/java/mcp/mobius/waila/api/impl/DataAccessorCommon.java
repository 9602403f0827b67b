// Stand-in for Waila's DataAccessorCommon: the accessor of one looked-at block of a world.
package mcp.mobius.waila.api.impl;

import mcp.mobius.waila.api.IWailaDataAccessor;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DataAccessorCommon implements IWailaDataAccessor {
    private final World world;
    private final EntityPlayer player;
    private final int x;
    private final int y;
    private final int z;
    private final NBTTagCompound nbt;
    public ItemStack stack;

    public DataAccessorCommon(World world, EntityPlayer player, int x, int y, int z, NBTTagCompound nbt) {
        this.world = world;
        this.player = player;
        this.x = x;
        this.y = y;
        this.z = z;
        this.nbt = nbt;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public EntityPlayer getPlayer() {
        return player;
    }

    @Override
    public Block getBlock() {
        return world.func_147439_a(x, y, z);
    }

    @Override
    public int getMetadata() {
        return world.func_72805_g(x, y, z);
    }

    @Override
    public TileEntity getTileEntity() {
        return world.func_147438_o(x, y, z);
    }

    @Override
    public NBTTagCompound getNBTData() {
        return nbt;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }
}
