/*
 * Converts PacketAddExtrapolatorAspect to and from a ByteBuf as a string aspect tag followed by
 * four ints: amount, then x, y and z. The public serialize and unserialize methods pass through a
 * Generic layer and then a Concretic one, and the Concretic pair does the reading and writing.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketAddExtrapolatorAspect.class)
public class PacketAddExtrapolatorAspectSerializer implements ISerializer<PacketAddExtrapolatorAspect> {
    @Override
    public void serialize(PacketAddExtrapolatorAspect value, ByteBuf acc) {
        serialize_PacketAddExtrapolatorAspect_Generic(value, acc);
    }

    @Override
    public PacketAddExtrapolatorAspect unserialize(ByteBuf buf) {
        return unserialize_PacketAddExtrapolatorAspect_Generic(buf);
    }

    void serialize_PacketAddExtrapolatorAspect_Generic(PacketAddExtrapolatorAspect value, ByteBuf acc) {
        serialize_PacketAddExtrapolatorAspect_Concretic(value, acc);
    }

    PacketAddExtrapolatorAspect unserialize_PacketAddExtrapolatorAspect_Generic(ByteBuf buf) {
        return unserialize_PacketAddExtrapolatorAspect_Concretic(buf);
    }

    void serialize_PacketAddExtrapolatorAspect_Concretic(PacketAddExtrapolatorAspect value, ByteBuf acc) {
        // The tag goes first here, while the crushed-aspect packet writes its amount first; each
        // serializer only has to agree with its own reader.
        serialize_String_Generic(value.getAspectTag(), acc);
        serialize_Int_Generic(value.getAmount(), acc);
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    PacketAddExtrapolatorAspect unserialize_PacketAddExtrapolatorAspect_Concretic(ByteBuf buf) {
        // Arguments are read left to right, so the constructor must take (tag, amount, x, y, z) in
        // that order. The three coordinates share a type, so swapping them would still compile but
        // would give the wrong block position.
        return new PacketAddExtrapolatorAspect(
            unserialize_String_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf)
        );
    }
}
