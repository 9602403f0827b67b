/*
 * The serializer for the field-less S2CBoolingEnable. It writes nothing and rebuilds a new
 * instance on read, going from the public method through the Generic method to the Concretic
 * method.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CBoolingEnable.class)
public class S2CBoolingEnableSerializer implements ISerializer<S2CBoolingEnable> {
	public void serialize(S2CBoolingEnable value, ByteBuf acc) {
		this.serialize_S2CBoolingEnable_Generic(value, acc);
	}

	public S2CBoolingEnable unserialize(ByteBuf buf) {
		return this.unserialize_S2CBoolingEnable_Generic(buf);
	}

	void serialize_S2CBoolingEnable_Generic(S2CBoolingEnable value, ByteBuf acc) {
		this.serialize_S2CBoolingEnable_Concretic(value, acc);
	}

	S2CBoolingEnable unserialize_S2CBoolingEnable_Generic(ByteBuf buf) {
		return this.unserialize_S2CBoolingEnable_Concretic(buf);
	}

	/**
	 * No payload is written, so the receiving client needs only the packet type.
	 */
	void serialize_S2CBoolingEnable_Concretic(S2CBoolingEnable value, ByteBuf acc) {
	}

	S2CBoolingEnable unserialize_S2CBoolingEnable_Concretic(ByteBuf buf) {
		// Reads no bytes, which keeps the read side in step with the empty write.
		return new S2CBoolingEnable();
	}
}
