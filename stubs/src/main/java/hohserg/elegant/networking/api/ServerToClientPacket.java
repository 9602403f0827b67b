// Stand-in for ElegantNetworking's hohserg.elegant.networking.api.ServerToClientPacket: sent from the server,
// handled on the client.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        Network.sendToPlayer(this, player);
    }

    default void sendPacketToAllAround(World world, double x, double y, double z, double range) {
        Network.sendToAllAround(this, world, x, y, z, range);
    }
}
