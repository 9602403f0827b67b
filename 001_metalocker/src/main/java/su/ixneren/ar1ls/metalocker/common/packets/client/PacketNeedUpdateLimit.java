package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.Arrays;
import java.util.stream.IntStream;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketUpdateLimit;

/**
 * Carries a marker and the client's hash of that map to the server, which answers with the map
 * when its own differs.
 */
@ElegantPacket
@Data
public final class PacketNeedUpdateLimit implements ClientToServerPacket {
    private final int marker;
    private final int hashCode;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> Arrays.stream(LimitTypeEnum.values).forEach(l -> IntStream.range(0, l.getMarkers().length).forEach(i -> {
            if (l.getMarkers()[i] == marker && l.getHashMaps()[i].hashCode() != hashCode) {
                new PacketUpdateLimit(marker, l.getHashMaps()[i]).sendToPlayer(player);
            }
        })));
    }
}
