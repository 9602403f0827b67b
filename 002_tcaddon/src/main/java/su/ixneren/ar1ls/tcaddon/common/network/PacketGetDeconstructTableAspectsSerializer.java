/*
 * Converts PacketGetDeconstructTableAspects to and from a ByteBuf as the aspect name (string), the
 * amount (double), then tileX, tileY and tileZ (ints). Each public method passes through a Generic
 * layer and then a Concretic one.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketGetDeconstructTableAspects.class)
public class PacketGetDeconstructTableAspectsSerializer implements ISerializer<PacketGetDeconstructTableAspects> {
    @Override
    public void serialize(PacketGetDeconstructTableAspects value, ByteBuf acc) {
        serialize_PacketGetDeconstructTableAspects_Generic(value, acc);
    }

    @Override
    public PacketGetDeconstructTableAspects unserialize(ByteBuf buf) {
        return unserialize_PacketGetDeconstructTableAspects_Generic(buf);
    }

    void serialize_PacketGetDeconstructTableAspects_Generic(PacketGetDeconstructTableAspects value, ByteBuf acc) {
        serialize_PacketGetDeconstructTableAspects_Concretic(value, acc);
    }

    PacketGetDeconstructTableAspects unserialize_PacketGetDeconstructTableAspects_Generic(ByteBuf buf) {
        return unserialize_PacketGetDeconstructTableAspects_Concretic(buf);
    }

    void serialize_PacketGetDeconstructTableAspects_Concretic(PacketGetDeconstructTableAspects value, ByteBuf acc) {
        serialize_String_Generic(value.getAspectName(), acc);
        // The amount is sent as a double, so a fractional request arrives intact and is only
        // truncated when the server handles the packet.
        serialize_Double_Generic(value.getAmount(), acc);
        serialize_Int_Generic(value.getTileX(), acc);
        serialize_Int_Generic(value.getTileY(), acc);
        serialize_Int_Generic(value.getTileZ(), acc);
    }

    PacketGetDeconstructTableAspects unserialize_PacketGetDeconstructTableAspects_Concretic(ByteBuf buf) {
        // Arguments are read left to right in the order they were written, which matches the
        // constructor's parameters. The three ints share a type, so reordering either side would
        // shift the coordinates without any compile error.
        return new PacketGetDeconstructTableAspects(
            unserialize_String_Generic(buf),
            unserialize_Double_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf)
        );
    }
}
