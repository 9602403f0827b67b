/*
 * Walks a square of chunks centred on the world's spawn point. Each chunk that is present and has
 * its loaded flag set goes to the block, flower, tile and part counters, keyed by one dimension
 * name and a chunk position. When the loop ends, it prints the block repository and the number of
 * chunks counted.
 */
package su.ixneren.ar1ls.metalocker.api.utils;

import java.util.HashMap;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;

public final class WorldScanUtils {


    public static void scanWorld(World world, int rad) {
        // Получаем точку спавна мира
        ChunkCoordinates chunkCoordinates = world.func_72861_E();
        // An arithmetic shift by 4 turns block coordinates into chunk coordinates and floors
        // negatives: x 35 gives chunk 2, and x -1 gives chunk -1.
        scanWorld(world, chunkCoordinates.field_71574_a >> 4, chunkCoordinates.field_71573_c >> 4, rad);
    }

    private static void scanWorld(World world, int centerX, int centerZ, int rad) {
        String dimName = getDimName(world);

        IChunkProvider chunkProvider = world.func_72863_F();
        int allChunk = 0;


        // Проходимся по всем чанкам в радиусе
        for (int dx = -rad; dx <= rad; dx++) {
            // Covers (2*rad+1)^2 positions, so rad 2 visits 25 chunks and a negative rad visits
            // none.
            for (int dz = -rad; dz <= rad; dz++) {
                // Получаем чанк
                Chunk chunk = chunkProvider.func_73154_d(centerX + dx, centerZ + dz);
                // Если чанк загружен
                if (chunk != null && chunk.field_76636_d) {
                    // The key uses the coordinates stored in the chunk itself, not centerX + dx.
                    ChunkPositionHash chunkPos = ChunkPositionHash.of(dimName, chunk.field_76635_g, chunk.field_76647_h);
                    // Считаем блоки в чанкам
                    BlockUtils.countBlockInChunk(chunk, dimName, chunkPos, world);
                    // Считаем все цветы в чанке
                    FlowerUtils.addTileCountFromTileMap(dimName, (HashMap) chunk.field_150816_i, chunkPos);
                    // Считаем все тайлы в чанке
                    TileUtils.addTileCountFromTileMap(dimName, (HashMap) chunk.field_150816_i, chunkPos);
                    // Считаем все части в чанке
                    PartUtils.addTileCountFromTileMap(dimName, (HashMap) chunk.field_150816_i, chunkPos);
                    allChunk++;
                }
            }
        }
        System.out.println(MapsRepository.repositoryBlock);
        System.out.println("All chunk load: " + allChunk);
    }

    /**
     * Joins, with no separator, a string from the world's info and one from its provider; every
     * counter call in a scan receives this key.
     */
    public static String getDimName(World world) {
        return world.func_72912_H().func_76065_j() + world.field_73011_w.func_80007_l();
    }

    /**
     * Throws even when reached by reflection, so no instance is created.
     */
    private WorldScanUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
