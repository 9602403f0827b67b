package su.ixneren.ar1ls.metalocker.api.utils;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

public final class BlockUtils {

    /**
     * Adds every non-air block of the chunk to both the dimension total and the chunk count, keyed
     * by the block's unlocalized name and its item damage. Only the heights up to the chunk's top filled
     * section are read. Scanning a chunk twice doubles the counts.
     */
    static void countBlockInChunk(Chunk chunk, String dimensionName, ChunkPositionHash chunkPositionHash, World world) {
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkMap = MapsRepository.blockChunkRepository.computeIfAbsent(chunkPositionHash.hashCode(), k -> new Object2ReferenceOpenHashMap<>());
        HashMap<LimitWorldObject, Integer> dimensionMap = MapsRepository.repositoryBlock.computeIfAbsent(dimensionName, k -> new HashMap<>());
        // Shifting by 4 multiplies by 16, so 3 becomes 48. The block lookup gets offsets 0 to 15,
        // while isAir and the damage lookup get baseX + x.
        int baseX = chunk.field_76635_g << 4;
        int baseZ = chunk.field_76647_h << 4;
        // The + 16 covers the whole top section, and min keeps the bound at 256 at most. For
        // example, a top of 64 reads y from 0 to 79.
        int top = Math.min(chunk.func_76625_h() + 16, 256);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < top; y++) {
                    Block block = chunk.func_150810_a(x, y, z);
                    // Air is skipped, so the counts never carry air keys.
                    if (block.isAir(world, baseX + x, y, baseZ + z)) continue;
                    LimitWorldObject limitWorldObject = LimitWorldObject.of(block.func_149739_a(), block.func_149643_k(world, baseX + x, y, baseZ + z));
                    dimensionMap.merge(limitWorldObject, 1, Integer::sum);
                    chunkMap.merge(limitWorldObject, 1, Integer::sum);
                }
            }
        }
    }

    /**
     * Mode 0 checks the per-chunk limit and any other value checks the dimension limit. A block with
     * no limit is always allowed, and the count must be strictly below the limit.
     */
    public static boolean canAddNewBlock(LimitWorldObject limitWorldObject, int count, byte mode) {
        HashMap<LimitWorldObject, LimitObject> limitRepository = mode == 0 ? MapsRepository.blockLimitChunk : MapsRepository.blockLimitWorld;
        LimitObject limitObject = limitRepository.get(limitWorldObject);
        if (limitObject == null) return true;
        // Example: with a limit of 3, a count of 2 allows one more, and a count of 3 is refused.
        return count < limitObject.getLimitCount();
    }

    private BlockUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
