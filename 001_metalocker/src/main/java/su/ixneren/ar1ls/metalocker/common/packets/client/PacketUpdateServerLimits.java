package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.packets.server.PacketSendUpdateCondition;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketSetIsOP;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketUpdateLimitObjectsCondition;
import su.ixneren.lib.handlers.injection.PermissionHandler;

/**
 * Carries no fields; on arrival it runs sendPackets on the server side.
 */
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketUpdateServerLimits implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        // Invoke.server runs the reference only on the server side.
        Invoke.server(this::sendPackets);
    }

    /**
     * Starts the limit sync for every player online.
     */
    private void sendPackets(){
        MinecraftServer server = MinecraftServer.func_71276_C();
        for (String name : server.func_71213_z()) {
            sendPackets(server.func_71203_ab().func_152612_a(name));
        }
    }

    /**
     * Sends the player's op flag and asks its client for the hashes of the limit maps and of the
     * limit-object list (marker 6).
     */
    public static void sendPackets(EntityPlayerMP player) {
        new PacketSetIsOP(PermissionHandler.isOp(player)).sendToPlayer(player);
        new PacketSendUpdateCondition().sendToPlayer(player);
        new PacketUpdateLimitObjectsCondition(6).sendToPlayer(player);
    }


}
