/*
 * Counts Botania special flowers, keyed by subTileName plus a meta value, and checks those counts
 * against configured flower limits. addTileCountFromTileMap folds one chunk's flowers into the
 * shared per-dimension totals and that chunk's counts in MapsRepository. countChunkTiles builds a
 * fresh tally for one chunk without touching shared state. canAddNewBotaniaFlower compares a
 * caller-supplied count with the chunk or world limit. conditionItem and conditionTile tell
 * whether an item or tile falls under these rules.
 */
package su.ixneren.ar1ls.metalocker.api.utils;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

import vazkii.botania.common.block.tile.TileSpecialFlower;
import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public final class FlowerUtils {

    /**
     * Only adds to the shared maps and never resets them, so feeding the same chunk twice counts
     * its flowers twice. Both the dimension map and the chunk map are created empty on first use.
     */
    static void addTileCountFromTileMap(String dimensionName, HashMap<ChunkPosition, TileEntity> tileMap, ChunkPositionHash chunkPositionHash) {
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkMap = MapsRepository.flowerChunkRepository.computeIfAbsent(chunkPositionHash.hashCode(), k -> new Object2ReferenceOpenHashMap<>());
        HashMap<LimitWorldObject, Integer> dimensionMap = MapsRepository.repositoryFlower.computeIfAbsent(dimensionName, k -> new HashMap<>());
        for (Map.Entry<ChunkPosition, TileEntity> chunkPositionTileEntityEntry : tileMap.entrySet()) {
            if (chunkPositionTileEntityEntry.getValue() instanceof TileSpecialFlower) {
                String tileNBTName = ((TileSpecialFlower) chunkPositionTileEntityEntry.getValue()).subTileName;
                // Meta is whatever func_149643_k returns for the tile's block at the tile's own
                // world and coordinates, so one subTileName can split into several keys.
                int meta = chunkPositionTileEntityEntry.getValue().func_145838_q().
                        func_149643_k(chunkPositionTileEntityEntry.getValue().func_145831_w(),
                                chunkPositionTileEntityEntry.getValue().field_145851_c,
                                chunkPositionTileEntityEntry.getValue().field_145848_d,
                                chunkPositionTileEntityEntry.getValue().field_145849_e);
                LimitWorldObject limitWorldObject = LimitWorldObject.of(tileNBTName, meta);
                dimensionMap.merge(limitWorldObject, 1, Integer::sum);
                chunkMap.merge(limitWorldObject, 1, Integer::sum);
            }
        }
    }

    public static Object2ReferenceOpenHashMap<LimitWorldObject, Integer> countChunkTiles(World world, int tileX, int tileZ) {
        // Shifting right by 4 turns block coordinates into chunk coordinates and floors toward
        // negative infinity: x = 35 gives chunk 2, and x = -1 gives chunk -1.
        Chunk chunk = world.func_72964_e(tileX >> 4, tileZ >> 4);
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> flowerTileCount = new Object2ReferenceOpenHashMap<>();
        HashMap<ChunkPosition, TileEntity> tileMap = (HashMap<ChunkPosition, TileEntity>) chunk.field_150816_i;
        for (Map.Entry<ChunkPosition, TileEntity> entityEntry : tileMap.entrySet()) {
            if (entityEntry.getValue() instanceof TileSpecialFlower) {
                String tileNBTName = ((TileSpecialFlower) entityEntry.getValue()).subTileName;
                int meta = entityEntry.getValue().func_145838_q()
                        .func_149643_k(world,
                                entityEntry.getValue().field_145851_c,
                                entityEntry.getValue().field_145848_d,
                                entityEntry.getValue().field_145849_e);
                flowerTileCount.merge(LimitWorldObject.of(tileNBTName, meta), 1, Integer::sum);
            }
        }
        return flowerTileCount;
    }

    /**
     * count is the number already present. Mode 0 checks the chunk limit and any other value
     * checks the world limit. With no configured limit the answer is true; with a limit of 3, a
     * count of 2 passes and a count of 3 fails.
     */
    public static boolean canAddNewBotaniaFlower(LimitWorldObject limitWorldObject, int count, byte mode) {
        HashMap<LimitWorldObject, LimitObject> limitRepository = mode == 0 ? MapsRepository.flowerLimitChunk : MapsRepository.flowerLimitWorld;
        LimitObject limitObject = limitRepository.get(limitWorldObject);
        if (limitObject == null) return true;
        return count < limitObject.getLimitCount();
    }

    /**
     * A null stack is never a flower item.
     */
    public static boolean conditionItem(ItemStack itemStack) {
        return itemStack != null && itemStack.func_77973_b() instanceof ItemBlockSpecialFlower;
    }

    public static boolean conditionTile(TileEntity tile) {
        return tile instanceof TileSpecialFlower;
    }

    private FlowerUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
