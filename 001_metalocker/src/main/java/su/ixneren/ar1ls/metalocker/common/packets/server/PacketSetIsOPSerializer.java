/*
 * Serializes PacketSetIsOP as one boolean. serialize and unserialize each go through a Generic
 * method to a Concretic one that writes or reads the isOp flag.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSetIsOP.class)
public class PacketSetIsOPSerializer implements ISerializer<PacketSetIsOP> {
    public void serialize(PacketSetIsOP value, ByteBuf acc) {
        serialize_PacketSetIsOP_Generic(value, acc);
    }

    public PacketSetIsOP unserialize(ByteBuf buf) {
        return unserialize_PacketSetIsOP_Generic(buf);
    }

    void serialize_PacketSetIsOP_Generic(PacketSetIsOP value, ByteBuf acc) {
        serialize_PacketSetIsOP_Concretic(value, acc);
    }

    PacketSetIsOP unserialize_PacketSetIsOP_Generic(ByteBuf buf) {
        return unserialize_PacketSetIsOP_Concretic(buf);
    }

    void serialize_PacketSetIsOP_Concretic(PacketSetIsOP value, ByteBuf acc) {
        // The only field is written as one boolean, so the packet's payload is just this flag.
        serialize_Boolean_Generic(value.isOp, acc);
    }

    PacketSetIsOP unserialize_PacketSetIsOP_Concretic(ByteBuf buf) {
        // Reads the boolean back in the same position it was written and passes it to the
        // constructor; write order and read order must stay identical if fields are added.
        PacketSetIsOP value = new PacketSetIsOP(
            unserialize_Boolean_Generic(buf)
        );
        return value;
    }
}
