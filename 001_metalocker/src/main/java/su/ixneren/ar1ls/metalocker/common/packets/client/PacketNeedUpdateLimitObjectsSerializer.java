/*
 * Writes and reads the limit-object request as two ints, marker then hash code, with each public
 * method forwarding through a Generic step to a Concretic one.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
    packetClass = PacketNeedUpdateLimitObjects.class
)
public class PacketNeedUpdateLimitObjectsSerializer implements ISerializer<PacketNeedUpdateLimitObjects> {
    /**
     * Holds no state, and the constructor does nothing.
     */
    public PacketNeedUpdateLimitObjectsSerializer() {
    }

    public void serialize(PacketNeedUpdateLimitObjects value, ByteBuf acc) {
        serialize_PacketNeedUpdateLimitObjects_Generic(value, acc);
    }

    public PacketNeedUpdateLimitObjects unserialize(ByteBuf buf) {
        return unserialize_PacketNeedUpdateLimitObjects_Generic(buf);
    }

    void serialize_PacketNeedUpdateLimitObjects_Generic(PacketNeedUpdateLimitObjects value, ByteBuf acc) {
        serialize_PacketNeedUpdateLimitObjects_Concretic(value, acc);
    }

    PacketNeedUpdateLimitObjects unserialize_PacketNeedUpdateLimitObjects_Generic(ByteBuf buf) {
        return unserialize_PacketNeedUpdateLimitObjects_Concretic(buf);
    }

    /**
     * The marker goes first and the hash code second, and the reader keeps this order.
     */
    void serialize_PacketNeedUpdateLimitObjects_Concretic(PacketNeedUpdateLimitObjects value, ByteBuf acc) {
        serialize_Int_Generic(value.getMarker(), acc);
        serialize_Int_Generic(value.getHashCode(), acc);
    }

    PacketNeedUpdateLimitObjects unserialize_PacketNeedUpdateLimitObjects_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so ints 3 then 42 on the wire give marker 3 and
        // hashCode 42.
        PacketNeedUpdateLimitObjects value = new PacketNeedUpdateLimitObjects(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
