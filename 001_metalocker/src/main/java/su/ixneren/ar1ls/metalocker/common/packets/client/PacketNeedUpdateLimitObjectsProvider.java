/*
 * Gives the networking library the class of the limit-object request, under mod id "metalocker".
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketNeedUpdateLimitObjectsProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The raw Class cast widens the concrete class to the wildcard return type.
        return (Class<? extends IByteBufSerializable>) (Class) PacketNeedUpdateLimitObjects.class;
    }

    @Override
    public String modid() {
        return "metalocker";
    }
}
