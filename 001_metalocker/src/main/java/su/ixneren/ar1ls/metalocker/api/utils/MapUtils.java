/*
 * Helpers for the count and limit maps in MapsRepository. updateBlockInMap keeps a per-chunk count
 * current as objects are added or removed. abort and getGroupLimit look up which limit applies to
 * a key. The two count methods total a group's members across a dimension or within one chunk.
 */
package su.ixneren.ar1ls.metalocker.api.utils;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.ArrayList;
import java.util.HashMap;

import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

public final class MapUtils {

    public static void updateBlockInMap(int blockX, int blockZ, String blockName, int meta, String dimensionName, Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> repository, boolean isAdding) {
        updateBlockInMap(blockX, blockZ, blockName, meta, dimensionName, repository, isAdding, 1);
    }

    /**
     * The chunk key is the hashCode of a ChunkPositionHash built from the dimension, blockX >> 4
     * and blockZ >> 4. Removal subtracts but drops the entry once the result is 0 or less, so
     * stored counts stay positive: 3 minus 2 leaves 1, 3 minus 3 removes the key, and a missing
     * key stays missing.
     */
    public static void updateBlockInMap(int blockX, int blockZ, String blockName, int meta, String dimensionName, Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> repository, boolean isAdding, int quantity) {
        int chunkPositionHash = ChunkPositionHash.of(dimensionName, blockX >> 4, blockZ >> 4).hashCode();
        // Even a removal creates an empty chunk map when none existed.
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> blockChunkMap = repository.computeIfAbsent(chunkPositionHash, k -> new Object2ReferenceOpenHashMap<>());
        LimitWorldObject limitWorldObject = LimitWorldObject.of(blockName, meta);
        if (isAdding) {
            blockChunkMap.merge(limitWorldObject, quantity, Integer::sum);
        } else {
            blockChunkMap.computeIfPresent(limitWorldObject, (id, count) -> count - quantity > 0 ? count - quantity : null);
        }
    }

    /**
     * True when the key has no configured limit, meaning there is nothing to enforce.
     */
    public static boolean abort(LimitWorldObject limitWorldObject, HashMap<LimitWorldObject, LimitObject> limitMap) {
        return !limitMap.containsKey(limitWorldObject);
    }

    /**
     * Returns null both when no limit exists and when its group list is null or empty, so callers
     * need only a null check.
     */
    public static ArrayList<GroupLimitObject> getGroupLimit(LimitWorldObject limitWorldObjectKey, HashMap<LimitWorldObject, LimitObject> limitRepository) {
        LimitObject limitObject = limitRepository.get(limitWorldObjectKey);
        if (limitObject != null && (limitObject.getGroup() != null && !limitObject.getGroup().isEmpty())) return limitObject.getGroup();
        return null;
    }

    /**
     * Sums each member's count, so a member listed twice counts twice. For members A and B with 2
     * and 5 placed, the result is 7. computeIfAbsent stores an empty map for a dimension not yet
     * seen.
     */
    public static int countGroupLimitInWorld(Object2ReferenceOpenHashMap<String, HashMap<LimitWorldObject, Integer>> worldObjectMap, ArrayList<GroupLimitObject> groupLimitObject, String dimensionName) {
        int countObject = 0;
        HashMap<LimitWorldObject, Integer> objects = worldObjectMap.computeIfAbsent(dimensionName, k -> new HashMap<>());
        for (GroupLimitObject object : groupLimitObject) {
            LimitWorldObject limitWorldObject = LimitWorldObject.of(object.getLimitName(), object.getMeta());
            countObject += objects.getOrDefault(limitWorldObject, 0);
        }
        return countObject;
    }

    public static int countGroupLimitInChunk(Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkObjectsMap, ArrayList<GroupLimitObject> groupLimitObject) {
        int countObject = 0;
        for (GroupLimitObject object : groupLimitObject) {
            LimitWorldObject limitWorldObject = LimitWorldObject.of(object.getLimitName(), object.getMeta());
            countObject += chunkObjectsMap.getOrDefault(limitWorldObject, 0);
        }
        return countObject;
    }

    private MapUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
