package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Has the same two-int shape as PacketNeedUpdateLimit but is a separate packet type. Receiving it
 * currently runs an empty server task.
 */
@ElegantPacket
@Data
public final class PacketNeedUpdateLimitObjects implements ClientToServerPacket {
    private final int marker;
    private final int hashCode;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {

        });
    }
}
