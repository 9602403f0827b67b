// Stand-in for Thaumcraft 4's research manager: the research each player (by name) has completed. A player completes
// research only through completeResearch, as the research table does.
package thaumcraft.common.lib.research;

import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayer;

public class ResearchManager {
    private static final HashMap<String, HashSet<String>> completed = new HashMap<>();

    public static boolean isResearchComplete(String playerName, String key) {
        return completed.getOrDefault(playerName, new HashSet<>()).contains(key);
    }

    public static void completeResearch(EntityPlayer player, String key) {
        completed.computeIfAbsent(player.func_70005_c_(), k -> new HashSet<>()).add(key);
    }
}
