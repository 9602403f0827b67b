/*
 * On each player login, sends that player the packets that carry the server's limits.
 */
package su.ixneren.ar1ls.metalocker.common.handler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateServerLimits;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

/**
 * Starts the limit sync for a player who joins the server.
 */
@RegisterEvent(mc = false)
public class PlayerLoginHandler {

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The login event fires on the server, where players are EntityPlayerMP, so the cast
        // holds.
        PacketUpdateServerLimits.sendPackets((EntityPlayerMP) event.player);
    }
}
