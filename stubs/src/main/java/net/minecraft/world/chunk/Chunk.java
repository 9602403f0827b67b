// Stand-in for Minecraft 1.7.10's net.minecraft.world.chunk.Chunk: one 16x256x16 column of blocks,
// metadata and tile entities, kept in maps.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

public class Chunk {
    public final World field_76637_e;
    public final int field_76635_g;
    public final int field_76647_h;
    public boolean field_76636_d;
    public Map field_150816_i = new HashMap<ChunkPosition, TileEntity>();
    private final Map<Integer, Block> blocks = new HashMap<>();
    private final Map<Integer, Integer> metas = new HashMap<>();

    public Chunk(World world, int x, int z) {
        field_76637_e = world;
        field_76635_g = x;
        field_76647_h = z;
    }

    private static int key(int x, int y, int z) {
        return (y << 8) | (z << 4) | x;
    }

    public Block func_150810_a(int x, int y, int z) {
        Block block = y < 0 || y > 255 ? null : blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_76628_c(int x, int y, int z) {
        return metas.getOrDefault(key(x, y, z), 0);
    }

    /**
     * Gives true even when the block and metadata are unchanged, where Minecraft gives false.
     */
    public boolean func_150807_a(int x, int y, int z, Block block, int meta) {
        if (y < 0 || y > 255) return false;
        int k = key(x, y, z);
        if (block == Blocks.field_150350_a || block == null) {
            blocks.remove(k);
            metas.remove(k);
        } else {
            blocks.put(k, block);
            metas.put(k, meta);
        }
        return true;
    }

    public boolean func_76589_b(int x, int y, int z, int meta) {
        int k = key(x, y, z);
        if (!blocks.containsKey(k)) return false;
        metas.put(k, meta);
        return true;
    }

    /**
     * Gives the top stored block's y plus one, e.g. 71 for a block at y 70, where Minecraft gives
     * the base y of the top non-empty 16-high section, 64.
     */
    public int func_76625_h() {
        int top = 0;
        for (int k : blocks.keySet()) top = Math.max(top, (k >> 8) + 1);
        return top;
    }

    public TileEntity func_150806_e(int x, int y, int z) {
        return (TileEntity) field_150816_i.get(new ChunkPosition(x, y, z));
    }

    public void func_150812_a(int x, int y, int z, TileEntity tile) {
        field_150816_i.put(new ChunkPosition(x, y, z), tile);
    }

    public void func_150805_f(int x, int y, int z) {
        field_150816_i.remove(new ChunkPosition(x, y, z));
    }
}
