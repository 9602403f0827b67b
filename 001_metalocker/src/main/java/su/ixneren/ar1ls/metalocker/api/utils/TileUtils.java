package su.ixneren.ar1ls.metalocker.api.utils;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

public final class TileUtils {

    /**
     * Adds every registered tile in a chunk's tile map to both the dimension total and that chunk's
     * count, keyed by the tile's registry name and the block's damage value at the tile.
     */
    static void addTileCountFromTileMap(String dimensionName, HashMap<ChunkPosition, TileEntity> tileMap, ChunkPositionHash chunkPositionHash) {
        // Both maps are made on first use, so a chunk with no registered tiles still leaves empty
        // entries behind.
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkMap = MapsRepository.tileChunkRepository.computeIfAbsent(chunkPositionHash.hashCode(), k -> new Object2ReferenceOpenHashMap<>());
        HashMap<LimitWorldObject, Integer> dimensionMap = MapsRepository.repositoryTile.computeIfAbsent(dimensionName, k -> new HashMap<>());
        for (Map.Entry<ChunkPosition, TileEntity> entry : tileMap.entrySet()) {
            // Unregistered tile classes give null and are left out of both counts.
            LimitWorldObject limitWorldObject = getTileLimitObject(entry.getValue());
            if (limitWorldObject != null) {
                dimensionMap.merge(limitWorldObject, 1, Integer::sum);
                chunkMap.merge(limitWorldObject, 1, Integer::sum);
            }
        }
    }

    /**
     * Null for a tile class with no registry name.
     */
    public static LimitWorldObject getTileLimitObject(TileEntity tile) {
        // Looked up by the tile's exact class. A class not in the map gives null, even if its
        // parent is in it.
        String tileName = TileEntity.field_145853_j.get(tile.getClass());
        if (tileName == null) return null;
        // The damage is read from the block at the tile's own position, the same call BlockUtils
        // uses for that block.
        int meta = tile.func_145838_q().func_149643_k(tile.func_145831_w(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
        return LimitWorldObject.of(tileName, meta);
    }

    /**
     * Mode 0 checks the per-chunk limit and any other value checks the dimension limit. A tile with
     * no limit is always allowed, and the count must be strictly below the limit.
     */
    public static boolean canAddNewTile(LimitWorldObject limitWorldObject, int count, byte mode) {
        // LimitEventHandler passes EventType ordinals here, so CHUNK has to stay first in that
        // enum.
        HashMap<LimitWorldObject, LimitObject> limitRepository = mode == 0 ? MapsRepository.tileLimitChunk : MapsRepository.tileLimitWorld;
        LimitObject limitObject = limitRepository.get(limitWorldObject);
        if (limitObject == null) return true;
        return count < limitObject.getLimitCount();
    }

    private TileUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
