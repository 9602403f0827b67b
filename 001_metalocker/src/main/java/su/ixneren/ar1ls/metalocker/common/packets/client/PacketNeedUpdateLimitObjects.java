package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.CollectionHelper;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketUpdateLimitObjectsServer;

/**
 * Has the same two-int shape as PacketNeedUpdateLimit but is a separate packet type. The server
 * answers with its whole limit-object list under the same marker.
 */
@ElegantPacket
@Data
public final class PacketNeedUpdateLimitObjects implements ClientToServerPacket {
    private final int marker;
    private final int hashCode;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> new PacketUpdateLimitObjectsServer(marker, LimitsRepository.getInstance().getHashLimitObjects(),
                CollectionHelper.createHelper(LimitsRepository.getLimitObjects())).sendToPlayer(entityPlayerMP));
    }
}
