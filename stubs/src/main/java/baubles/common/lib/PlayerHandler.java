// Stand-in for Baubles' PlayerHandler: each player's bauble inventory, one per player name.
package baubles.common.lib;

import java.util.HashMap;
import java.util.Map;

import baubles.common.container.InventoryBaubles;

import net.minecraft.entity.player.EntityPlayer;

public final class PlayerHandler {
    private static final Map<String, InventoryBaubles> baubles = new HashMap<>();

    private PlayerHandler() {
    }

    public static InventoryBaubles getPlayerBaubles(EntityPlayer player) {
        return baubles.computeIfAbsent(player.func_70005_c_(), name -> new InventoryBaubles());
    }
}
