/*
 * Gives the networking library the slot-click packet class and the mod id "metalocker" it belongs
 * to.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketContainerSlotClickProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through raw Class widens the concrete class to the wildcard return type.
        return (Class<? extends IByteBufSerializable>) (Class) PacketContainerSlotClick.class;
    }

    @Override
    public String modid() {
        return "metalocker";
    }
}
