/*
 * Registers PacketUpdateOrCreateLimit with the elegant networking library under the mod id
 * "metalocker"; the library finds it by the PacketProviderMark annotation.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketUpdateOrCreateLimitProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateOrCreateLimit.class;
    }

    @Override
    public String modid() {
        return "metalocker";
    }

}
