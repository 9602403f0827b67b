package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Carries no fields, so its serialized body is empty and only the packet id goes over the wire.
 */
@ElegantPacket
public class PacketUpdateDebugTool implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // The server-side body is empty, so receiving this packet currently changes nothing.
        Invoke.server(() -> {

        });
    }

}
