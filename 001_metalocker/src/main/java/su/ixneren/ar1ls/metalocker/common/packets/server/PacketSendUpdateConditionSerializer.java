/*
 * Serializes PacketSendUpdateCondition, a packet with no fields. serialize and unserialize each
 * pass through a Generic method to a Concretic one, which writes nothing and builds a new empty
 * packet.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSendUpdateCondition.class)
public class PacketSendUpdateConditionSerializer implements ISerializer<PacketSendUpdateCondition> {
    public void serialize(PacketSendUpdateCondition value, ByteBuf acc) {
        serialize_PacketSendUpdateCondition_Generic(value, acc);
    }

    public PacketSendUpdateCondition unserialize(ByteBuf buf) {
        return unserialize_PacketSendUpdateCondition_Generic(buf);
    }

    void serialize_PacketSendUpdateCondition_Generic(PacketSendUpdateCondition value, ByteBuf acc) {
        serialize_PacketSendUpdateCondition_Concretic(value, acc);
    }

    PacketSendUpdateCondition unserialize_PacketSendUpdateCondition_Generic(ByteBuf buf) {
        return unserialize_PacketSendUpdateCondition_Concretic(buf);
    }

    /**
     * Writes no bytes, because the packet carries no data; its arrival alone is the signal.
     */
    void serialize_PacketSendUpdateCondition_Concretic(PacketSendUpdateCondition value, ByteBuf acc) {

    }

    /**
     * Reads nothing from buf, so this must stay in step with the empty write above; adding a field
     * to the packet needs matching writes and reads here.
     */
    PacketSendUpdateCondition unserialize_PacketSendUpdateCondition_Concretic(ByteBuf buf) {
        PacketSendUpdateCondition value = new PacketSendUpdateCondition();
        return value;
    }
}
