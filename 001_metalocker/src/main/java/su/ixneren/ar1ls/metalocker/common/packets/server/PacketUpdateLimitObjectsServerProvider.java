/*
 * Registers PacketUpdateLimitObjectsServer with the elegant networking library under the
 * metalocker mod id, letting the framework pair it with its marked serializer.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketUpdateLimitObjectsServerProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateLimitObjectsServer.class;
    }

    @Override
    public String modid() {
        return "metalocker";
    }
}
