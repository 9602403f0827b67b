/*
 * Converts PacketAddCrushedAspect to and from a Netty ByteBuf. The public serialize and
 * unserialize methods each pass through a Generic method and then a Concretic one, and the
 * Concretic pair writes amount then aspectTag and reads them back in the same order.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketAddCrushedAspect.class)
public class PacketAddCrushedAspectSerializer implements ISerializer<PacketAddCrushedAspect> {
    @Override
    public void serialize(PacketAddCrushedAspect value, ByteBuf acc) {
        serialize_PacketAddCrushedAspect_Generic(value, acc);
    }

    @Override
    public PacketAddCrushedAspect unserialize(ByteBuf buf) {
        return unserialize_PacketAddCrushedAspect_Generic(buf);
    }

    void serialize_PacketAddCrushedAspect_Generic(PacketAddCrushedAspect value, ByteBuf acc) {
        serialize_PacketAddCrushedAspect_Concretic(value, acc);
    }

    PacketAddCrushedAspect unserialize_PacketAddCrushedAspect_Generic(ByteBuf buf) {
        return unserialize_PacketAddCrushedAspect_Concretic(buf);
    }

    /**
     * The write order must match the read order below; if the two were swapped, the string's bytes
     * would be read back as the amount.
     */
    void serialize_PacketAddCrushedAspect_Concretic(PacketAddCrushedAspect value, ByteBuf acc) {
        serialize_Int_Generic(value.getAmount(), acc);
        serialize_String_Generic(value.getAspectTag(), acc);
    }

    PacketAddCrushedAspect unserialize_PacketAddCrushedAspect_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the int is read before the
        // string, which fits the constructor's (amount, aspectTag) order.
        return new PacketAddCrushedAspect(
            unserialize_Int_Generic(buf),
            unserialize_String_Generic(buf)
        );
    }
}
