package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.ar1ls.metalocker.MetaLocker;
import su.ixneren.ar1ls.metalocker.api.utils.GuiID;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketSetIsOP;
import su.ixneren.lib.handlers.injection.PermissionHandler;

/**
 * Asks the server to open the limiter GUI for the sender. It carries no data and does no
 * permission check.
 */
@ElegantPacket
@Data
public final class PacketNeedOpenGuiLimiter implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // The client builds its container from its op flag: bring it in step with the server's
        // first, or the slot indices of the two containers differ.
        new PacketSetIsOP(PermissionHandler.isOp(player)).sendToPlayer(player);
        // The coordinates are all zero, so the GUI handler for this id cannot depend on a block
        // position.
        player.openGui(
            MetaLocker.INSTANCE,
            GuiID.META_LIMIT_GUI.getId(),
            player.field_70170_p,
            0,
            0,
            0
        );
    }


}
