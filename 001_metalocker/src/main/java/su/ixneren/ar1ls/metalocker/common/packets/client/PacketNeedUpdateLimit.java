package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Carries a marker and a hash code to the server. Receiving it currently runs an empty server
 * task.
 */
@ElegantPacket
@Data
public final class PacketNeedUpdateLimit implements ClientToServerPacket {
    private final int marker;
    private final int hashCode;

    // TODO: Сделать апдейт

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {

        });
    }
}
