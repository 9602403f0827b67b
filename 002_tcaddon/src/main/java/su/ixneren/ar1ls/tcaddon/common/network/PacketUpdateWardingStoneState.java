package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Sent when a sneaking player switches the mode of the placed warding stone at x, y, z.
 */
@Data
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketUpdateWardingStoneState implements ClientToServerPacket {

    private final int x;
    private final int y;
    private final int z;

    public PacketUpdateWardingStoneState(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {

        Invoke.server(() -> {
        });
    }
}
