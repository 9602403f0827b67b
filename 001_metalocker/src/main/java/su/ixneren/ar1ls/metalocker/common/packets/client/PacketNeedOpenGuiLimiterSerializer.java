/*
 * Serializes the GUI-open request, which has no fields, so writing emits nothing and reading just
 * builds a new instance, with each public method forwarding through a Generic step to a Concretic
 * one.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
    packetClass = PacketNeedOpenGuiLimiter.class
)
public class PacketNeedOpenGuiLimiterSerializer implements ISerializer<PacketNeedOpenGuiLimiter> {

    public void serialize(PacketNeedOpenGuiLimiter value, ByteBuf acc) {
        serialize_PacketNeedOpenGuiLimiter_Generic(value, acc);
    }

    public PacketNeedOpenGuiLimiter unserialize(ByteBuf buf) {
        return unserialize_PacketNeedOpenGuiLimiter_Generic(buf);
    }

    void serialize_PacketNeedOpenGuiLimiter_Generic(PacketNeedOpenGuiLimiter value, ByteBuf acc) {
        serialize_PacketNeedOpenGuiLimiter_Concretic(value, acc);
    }

    PacketNeedOpenGuiLimiter unserialize_PacketNeedOpenGuiLimiter_Generic(ByteBuf buf) {
        return unserialize_PacketNeedOpenGuiLimiter_Concretic(buf);
    }

    /**
     * No data is carried, so no bytes are written, and the packet's arrival is the whole request.
     */
    void serialize_PacketNeedOpenGuiLimiter_Concretic(PacketNeedOpenGuiLimiter value, ByteBuf acc) {
    }

    PacketNeedOpenGuiLimiter unserialize_PacketNeedOpenGuiLimiter_Concretic(ByteBuf buf) {
        // No bytes are consumed from buf here.
        PacketNeedOpenGuiLimiter value = new PacketNeedOpenGuiLimiter();
        return value;
    }
}
