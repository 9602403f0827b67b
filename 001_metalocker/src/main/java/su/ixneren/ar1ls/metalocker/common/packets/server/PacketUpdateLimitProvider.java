/*
 * Registers PacketUpdateLimit with the elegant networking library under the metalocker mod id, so
 * its annotated serializer can be matched to the packet class.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketUpdateLimitProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateLimit.class;
    }

    @Override
    public String modid() {
        return "metalocker";
    }
}
