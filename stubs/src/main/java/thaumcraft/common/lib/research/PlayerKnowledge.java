// Stand-in for Thaumcraft 4's per-player knowledge, by player name: research points of each aspect, warp and the
// objects the player has scanned.
package thaumcraft.common.lib.research;

import java.util.HashMap;
import java.util.HashSet;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class PlayerKnowledge {
    private final HashMap<String, AspectList> aspectPools = new HashMap<>();
    private final HashMap<String, Integer> warpPerm = new HashMap<>();
    private final HashMap<String, Integer> warpTemp = new HashMap<>();
    private final HashMap<String, HashSet<String>> objectsScanned = new HashMap<>();

    /** The research points a player holds of an aspect. */
    public int getAspectPoolFor(String player, Aspect aspect) {
        AspectList pool = aspectPools.get(player);
        return pool == null ? 0 : pool.getAmount(aspect);
    }

    /** Adds (or, with a negative amount, takes) research points; false when the player holds too few to take. */
    public boolean addAspectPool(String player, Aspect aspect, int amount) {
        AspectList pool = aspectPools.computeIfAbsent(player, k -> new AspectList());
        if (amount >= 0) pool.add(aspect, amount);
        else return pool.reduce(aspect, -amount);
        return true;
    }

    public int getWarpPerm(String player) {
        return warpPerm.getOrDefault(player, 0);
    }

    public int getWarpTemp(String player) {
        return warpTemp.getOrDefault(player, 0);
    }

    /** Warp never goes below 0. */
    public void addWarpPerm(String player, int amount) {
        warpPerm.put(player, Math.max(0, getWarpPerm(player) + amount));
    }

    public void addWarpTemp(String player, int amount) {
        warpTemp.put(player, Math.max(0, getWarpTemp(player) + amount));
    }

    /** Remembers the object as scanned by the player; false when it already was. */
    public boolean addScannedObject(String player, String key) {
        return objectsScanned.computeIfAbsent(player, k -> new HashSet<>()).add(key);
    }
}
