/*
 * Serializer for PacketUpdateServerLimits, which has no fields. Serializing writes no bytes, and
 * unserializing reads none and only creates a new instance.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateServerLimits.class)
public class PacketUpdateServerLimitsSerializer implements ISerializer<su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateServerLimits> {

    @Override
    public void serialize(PacketUpdateServerLimits value, ByteBuf acc) {
        serialize_PacketUpdateServerLimits_Generic(value, acc);
    }

    @Override
    public su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateServerLimits unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateServerLimits_Generic(buf);
    }

    void serialize_PacketUpdateServerLimits_Generic(PacketUpdateServerLimits value, ByteBuf acc) {
        serialize_PacketUpdateServerLimits_Concretic(value, acc);
    }

    PacketUpdateServerLimits unserialize_PacketUpdateServerLimits_Generic(ByteBuf buf) {
        return unserialize_PacketUpdateServerLimits_Concretic(buf);
    }

    /**
     * The packet carries no data, so its arrival alone does the work on the receiving side, and
     * zero bytes go on the wire.
     */
    void serialize_PacketUpdateServerLimits_Concretic(PacketUpdateServerLimits value, ByteBuf acc) {
    }

    PacketUpdateServerLimits unserialize_PacketUpdateServerLimits_Concretic(ByteBuf buf) {
        // buf is left untouched, so this method reads none of the bytes that come after the
        // packet.
        PacketUpdateServerLimits packet = new PacketUpdateServerLimits();
        return packet;
    }
}
