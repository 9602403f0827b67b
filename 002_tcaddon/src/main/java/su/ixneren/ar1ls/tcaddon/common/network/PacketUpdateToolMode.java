/*
 * A client-to-server packet that, on the server, calls MetaToolHelper.changeMode for the sending
 * player, passing the string held in TAG_MODE.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;

@ElegantPacket
public class PacketUpdateToolMode implements ClientToServerPacket {
    /**
     * Starts as "mode" but is not final. The serializer sends this field and overwrites it on the
     * receiving side, so the server passes on whatever string arrived.
     */
    String TAG_MODE = "mode";

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> MetaToolHelper.changeMode(player, TAG_MODE));
    }

}
