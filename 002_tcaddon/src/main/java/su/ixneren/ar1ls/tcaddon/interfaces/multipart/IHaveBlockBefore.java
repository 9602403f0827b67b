/*
 * Saves and restores one block with its metadata in a compound tag, as a one-entry list of
 * compounds under a fixed key. readBlockFromNBT reads back only the first entry, so it expects
 * data laid out the way writeBlockToNBT writes it.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.multipart;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultipartObject;

public interface IHaveBlockBefore {
    public static final String NBT_TAG_BLOCK_BEFORE_LIST = "blockBeforeList";

    default void writeBlockToNBT(NBTTagCompound nbtTagCompound, MultipartObject.BlockWithMeta block) {
        final NBTTagList tagList = new NBTTagList();
        final NBTTagCompound blockTag = new NBTTagCompound();
        // The block is stored by its registry name string, not by a numeric id, and is looked up
        // by that name again on read.
        blockTag.func_74778_a("id", Block.field_149771_c.func_148750_c(block.getBlock()).toString());
        blockTag.func_74768_a("meta", block.getMetaData());
        tagList.func_74742_a(blockTag);
        // Setting the tag replaces any list already under this key, so only one block is ever
        // kept.
        nbtTagCompound.func_74782_a(NBT_TAG_BLOCK_BEFORE_LIST, tagList);
    }

    default MultipartObject.BlockWithMeta readBlockFromNBT(NBTTagCompound nbtTagCompound) {
        // Type 10 asks for a list of compound tags, the same kind writeBlockToNBT puts in the
        // list.
        final NBTTagList tagList = nbtTagCompound.func_150295_c(NBT_TAG_BLOCK_BEFORE_LIST, 10);
        final NBTTagCompound blockTag = tagList.func_150305_b(0);
        final Block block = (Block) Block.field_149771_c.func_82594_a(blockTag.func_74779_i("id"));
        final int metaData = blockTag.func_74762_e("meta");
        return new MultipartObject.BlockWithMeta(block, metaData);
    }
}
