/*
 * Base for multiblock parts that stores a facing byte and the block, with metadata, that stood in
 * the part's place, and saves both to NBT. The block goes through readBlockFromNBT and
 * writeBlockToNBT.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.base;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultipartObject;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.IHaveBlockBefore;

public abstract class MetaMultipartTileEntity extends MetaTCTileEntity implements IHaveBlockBefore, IHaveFacing {

    /**
     * Package-private, so classes in this package can set these without the setters.
     */
    byte facing = 0;
    MultipartObject.BlockWithMeta blockWithMeta;

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        this.blockWithMeta = readBlockFromNBT(nbt);
        // Facing is written and read under "metaFacing"; a missing key reads as 0.
        this.facing = nbt.func_74771_c("metaFacing");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        // A part placed by hand, not built, has no block before it (read back as a null block).
        if (this.blockWithMeta != null && this.blockWithMeta.getBlock() != null) {
            writeBlockToNBT(nbt, this.blockWithMeta);
        }

        nbt.func_74774_a("metaFacing", this.facing);
    }

    @Override
    public void setFacing(byte facing) {
        this.facing = facing;
    }

    public void setBlockWithMeta(MultipartObject.BlockWithMeta blockWithMeta) {
        this.blockWithMeta = blockWithMeta;
    }

    @Override
    public byte getFacing() {
        return facing;
    }

    public MultipartObject.BlockWithMeta getBlockWithMeta() {
        return blockWithMeta;
    }
}
