// Stand-in for Forge's BlockSnapshot: a block, its metadata and its tile's data as they were before a
// change, so the change can be undone.
package net.minecraftforge.common.util;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockSnapshot {
    public final World world;
    public final int x;
    public final int y;
    public final int z;
    public final Block replacedBlock;
    public final int meta;
    public final int flag;
    private final NBTTagCompound nbt;

    public BlockSnapshot(World world, int x, int y, int z, Block block, int meta, NBTTagCompound nbt, int flag) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.replacedBlock = block;
        this.meta = meta;
        this.nbt = nbt;
        this.flag = flag;
    }

    public static BlockSnapshot getBlockSnapshot(World world, int x, int y, int z, int flag) {
        TileEntity tile = world.func_147438_o(x, y, z);
        NBTTagCompound nbt = null;
        if (tile != null) {
            nbt = new NBTTagCompound();
            tile.func_145841_b(nbt);
        }
        return new BlockSnapshot(world, x, y, z, world.func_147439_a(x, y, z), world.func_72805_g(x, y, z), nbt, flag);
    }

    public Block getCurrentBlock() {
        return world.func_147439_a(x, y, z);
    }

    /** Puts the block, metadata and tile data back. */
    public boolean restore(boolean force, boolean applyPhysics) {
        // A non-forced restore here checks only the block, while Forge also gives false when the
        // metadata differs.
        if (!force && getCurrentBlock() != replacedBlock) return false;
        world.func_147465_d(x, y, z, replacedBlock, meta, applyPhysics ? flag : 2);
        TileEntity tile = nbt == null ? null : world.func_147438_o(x, y, z);
        if (tile != null) tile.func_145839_a(nbt);
        return true;
    }
}
