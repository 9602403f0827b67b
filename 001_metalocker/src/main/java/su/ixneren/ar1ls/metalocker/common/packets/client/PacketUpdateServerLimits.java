package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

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
     * Empty body, so receiving this packet currently has no effect.
     */
    private void sendPackets(){}


}
