/*
 * Serializes a PacketUpdateToolMode as one string, its TAG_MODE field. On reading, it creates the
 * packet with the field's default value and then replaces that value with the decoded string, so
 * the string sent by the client is the one that takes effect.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateToolMode.class)
public class PacketUpdateToolModeSerializer implements ISerializer<PacketUpdateToolMode> {
	public void serialize(PacketUpdateToolMode value, ByteBuf acc) {
		this.serialize_PacketUpdateToolMode_Generic(value, acc);
	}

	public PacketUpdateToolMode unserialize(ByteBuf buf) {
		return this.unserialize_PacketUpdateToolMode_Generic(buf);
	}

	void serialize_PacketUpdateToolMode_Generic(PacketUpdateToolMode value, ByteBuf acc) {
		this.serialize_PacketUpdateToolMode_Concretic(value, acc);
	}

	PacketUpdateToolMode unserialize_PacketUpdateToolMode_Generic(ByteBuf buf) {
		return this.unserialize_PacketUpdateToolMode_Concretic(buf);
	}

	void serialize_PacketUpdateToolMode_Concretic(PacketUpdateToolMode value, ByteBuf acc) {
		// The field can be read directly because this serializer is in the same package as the
		// packet and TAG_MODE is package-private.
		this.serialize_String_Generic(value.TAG_MODE, acc);
	}

	PacketUpdateToolMode unserialize_PacketUpdateToolMode_Concretic(ByteBuf buf) {
		PacketUpdateToolMode value = new PacketUpdateToolMode();
		// Overwrites the default "mode" that the no-arg constructor just set.
		value.TAG_MODE = this.unserialize_String_Generic(buf);
		return value;
	}
}
