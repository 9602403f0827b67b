/*
 * Static holder for the limit configuration and placement counts that the utility classes share.
 * Limit maps give each LimitWorldObject its LimitObject. Per-dimension maps count objects by
 * dimension name, and per-chunk maps count them by an int chunk key. Blocks, tiles, flowers and
 * parts each get a chunk limit, world limit, dimension count and chunk count map.
 */
package su.ixneren.ar1ls.metalocker.api;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashMap;

import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

@SuppressWarnings("EqualsAndHashcode")
public final class MapsRepository {

    /**
     * Limit maps come in chunk/world pairs. FlowerUtils and PartUtils read the chunk map when
     * their mode argument is 0 and the world map for any other value.
     */
    public static final HashMap<LimitWorldObject, LimitObject> tileLimitChunk = new HashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> tileLimitWorld = new HashMap<>();
    /**
     * Keyed by dimension name. Each value counts one kind of object across that dimension and
     * grows as addTileCountFromTileMap merges chunks in.
     */
    public static Object2ReferenceOpenHashMap<String, HashMap<LimitWorldObject, Integer>> repositoryTile = new Object2ReferenceOpenHashMap<>();
    public static Object2ReferenceOpenHashMap<String, HashMap<LimitWorldObject, Integer>> repositoryBlock = new Object2ReferenceOpenHashMap<>();
    public static Object2ReferenceOpenHashMap<String, HashMap<LimitWorldObject, Integer>> repositoryFlower = new Object2ReferenceOpenHashMap<>();
    public static Object2ReferenceOpenHashMap<String, HashMap<LimitWorldObject, Integer>> repositoryAppliedParts = new Object2ReferenceOpenHashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> blockLimitChunk = new HashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> blockLimitWorld = new HashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> flowerLimitChunk = new HashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> flowerLimitWorld = new HashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> appliedPartLimitChunk = new HashMap<>();
    public static final HashMap<LimitWorldObject, LimitObject> appliedPartLimitWorld = new HashMap<>();
    /**
     * Keyed by ChunkPositionHash.hashCode() rather than by a position object, so every lookup must
     * build the hash from the same dimension name and chunk coordinates.
     */
    public static final Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> blockChunkRepository = new Object2ReferenceOpenHashMap<>();
    public static final Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> tileChunkRepository = new Object2ReferenceOpenHashMap<>();
    public static final Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> flowerChunkRepository = new Object2ReferenceOpenHashMap<>();
    public static final Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> partChunkRepository = new Object2ReferenceOpenHashMap<>();

    /**
     * Every MapsRepository equals every other one, and all share hash 1. The constructor below
     * throws, so no instance comes from it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MapsRepository)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    private MapsRepository() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
