// Stand-in for ElegantNetworking's hohserg.elegant.networking.impl.ISerializerBase: writes and reads a packet.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

public interface ISerializerBase<T> {
    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);
}
