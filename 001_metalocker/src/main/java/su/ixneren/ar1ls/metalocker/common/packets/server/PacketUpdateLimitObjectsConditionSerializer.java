/*
 * Encodes and decodes the condition packet, whose only payload is its int marker, so the wire form
 * is exactly that one int. The public serialize and unserialize entry points pass through a
 * Generic method to a Concretic method, which does the field work.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import lombok.val;

@SerializerMark(packetClass = PacketUpdateLimitObjectsCondition.class)
public class PacketUpdateLimitObjectsConditionSerializer implements ISerializer<PacketUpdateLimitObjectsCondition> {
    @Override
    public void serialize(PacketUpdateLimitObjectsCondition _val, ByteBuf _acc) {
        serialize_PacketUpdateLimitObjectsCondition_Generic(_val, _acc);
    }

    @Override
    public PacketUpdateLimitObjectsCondition unserialize(ByteBuf _buf) {
        return unserialize_PacketUpdateLimitObjectsCondition_Generic(_buf);
    }

    void serialize_PacketUpdateLimitObjectsCondition_Generic(PacketUpdateLimitObjectsCondition _val, ByteBuf _acc) {
        serialize_PacketUpdateLimitObjectsCondition_Concretic(_val, _acc);
    }

    PacketUpdateLimitObjectsCondition unserialize_PacketUpdateLimitObjectsCondition_Generic(ByteBuf _buf) {
        return unserialize_PacketUpdateLimitObjectsCondition_Concretic(_buf);
    }

    /**
     * Writes the marker through the shared int helper; unserialize must read the same single int
     * back for both sides to agree.
     */
    void serialize_PacketUpdateLimitObjectsCondition_Concretic(PacketUpdateLimitObjectsCondition _val, ByteBuf _acc) {
        serialize_Int_Generic(_val.getMarker(), _acc);
    }

    /**
     * Rebuilds the packet by passing the one int read to the single-argument constructor.
     */
    PacketUpdateLimitObjectsCondition unserialize_PacketUpdateLimitObjectsCondition_Concretic(ByteBuf _buf) {
        val _val = new PacketUpdateLimitObjectsCondition(
                unserialize_Int_Generic(_buf)

        );
        return _val;
    }
}
