// Stand-in for ElegantNetworking's hohserg.elegant.networking.api.ClientToServerPacket: sent from the client,
// handled on the server for the player who sent it.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        Network.sendToServer(this);
    }
}
