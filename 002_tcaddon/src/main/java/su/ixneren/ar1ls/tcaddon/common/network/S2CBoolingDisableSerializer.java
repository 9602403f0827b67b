/*
 * The serializer for the field-less S2CBoolingDisable. It writes no bytes, and reading creates a
 * fresh instance. Calls pass from the public method through the Generic method to the Concretic
 * method.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CBoolingDisable.class)
public class S2CBoolingDisableSerializer implements ISerializer<S2CBoolingDisable> {
	public void serialize(S2CBoolingDisable value, ByteBuf acc) {
		this.serialize_S2CBoolingDisable_Generic(value, acc);
	}

	public S2CBoolingDisable unserialize(ByteBuf buf) {
		return this.unserialize_S2CBoolingDisable_Generic(buf);
	}

	void serialize_S2CBoolingDisable_Generic(S2CBoolingDisable value, ByteBuf acc) {
		this.serialize_S2CBoolingDisable_Concretic(value, acc);
	}

	S2CBoolingDisable unserialize_S2CBoolingDisable_Generic(ByteBuf buf) {
		return this.unserialize_S2CBoolingDisable_Concretic(buf);
	}

	/**
	 * The payload is empty, and the packet's effect comes entirely from its type.
	 */
	void serialize_S2CBoolingDisable_Concretic(S2CBoolingDisable value, ByteBuf acc) {
	}

	S2CBoolingDisable unserialize_S2CBoolingDisable_Concretic(ByteBuf buf) {
		// Nothing is read from buf, which matches the empty write.
		return new S2CBoolingDisable();
	}
}
