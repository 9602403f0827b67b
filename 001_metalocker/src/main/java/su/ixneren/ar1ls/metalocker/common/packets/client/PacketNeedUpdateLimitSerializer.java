/*
 * Writes and reads the limit-map request as two ints, marker then hash code, with the same byte
 * layout as the limit-object request, so the two differ only in packet class.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
    packetClass = PacketNeedUpdateLimit.class
)
public class PacketNeedUpdateLimitSerializer implements ISerializer<PacketNeedUpdateLimit> {

    public void serialize(PacketNeedUpdateLimit value, ByteBuf acc) {
        serialize_PacketNeedUpdateLimit_Generic(value, acc);
    }

    public PacketNeedUpdateLimit unserialize(ByteBuf buf) {
        return unserialize_PacketNeedUpdateLimit_Generic(buf);
    }

    void serialize_PacketNeedUpdateLimit_Generic(PacketNeedUpdateLimit value, ByteBuf acc) {
        serialize_PacketNeedUpdateLimit_Concretic(value, acc);
    }

    PacketNeedUpdateLimit unserialize_PacketNeedUpdateLimit_Generic(ByteBuf buf) {
        return unserialize_PacketNeedUpdateLimit_Concretic(buf);
    }

    void serialize_PacketNeedUpdateLimit_Concretic(PacketNeedUpdateLimit value, ByteBuf acc) {
        // The marker comes before the hash code, and reading follows the same order.
        serialize_Int_Generic(value.getMarker(), acc);
        serialize_Int_Generic(value.getHashCode(), acc);
    }

    PacketNeedUpdateLimit unserialize_PacketNeedUpdateLimit_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation reads the marker first, then the hash code the server
        // compares with its own map.
        PacketNeedUpdateLimit value = new PacketNeedUpdateLimit(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
