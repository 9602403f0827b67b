// Stand-in for ElegantNetworking's hohserg.elegant.networking.impl.IPacketProvider: names a packet class and
// its channel.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {
    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
