package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

/**
 * Carries a single LimitObject to the server. Receiving it currently runs an empty server task.
 */
@ElegantPacket
@Data
public final class PacketUpdateCollection implements ClientToServerPacket {
    private final LimitObject limitObject;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {

        });
    }
}
