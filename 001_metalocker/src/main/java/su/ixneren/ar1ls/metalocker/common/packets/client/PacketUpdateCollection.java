package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.slot.SlotDisplayOnly;
import su.ixneren.lib.handlers.injection.PermissionHandler;

/**
 * Carries a single LimitObject to the server, which stores it in the limit collection (update,
 * else add) as a save from the limiter does; only operators may do so.
 */
@ElegantPacket
@Data
public final class PacketUpdateCollection implements ClientToServerPacket {
    private final LimitObject limitObject;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
            if (PermissionHandler.isOp(entityPlayerMP)) new SlotDisplayOnly(-1, 0, 0).putStackToMongo(limitObject, false);
        });
    }
}
