// Stand-in for Baubles' PlayerHandler: each player's bauble inventory, by player name.
package baubles.common.lib;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;

import baubles.common.container.InventoryBaubles;

public class PlayerHandler {
    private static final HashMap<String, InventoryBaubles> playerBaubles = new HashMap<>();

    public static InventoryBaubles getPlayerBaubles(EntityPlayer player) {
        return playerBaubles.computeIfAbsent(player.func_70005_c_(), name -> new InventoryBaubles());
    }
}
