/*
 * The serializer for PacketUpdateDebugTool, which has no fields. Writing adds nothing to the
 * buffer, and reading only builds a new instance. Both directions go from the public method
 * through the Generic method to the Concretic method.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateDebugTool.class)
public class PacketUpdateDebugToolSerializer implements ISerializer<PacketUpdateDebugTool> {
	public void serialize(PacketUpdateDebugTool value, ByteBuf acc) {
		this.serialize_PacketUpdateDebugTool_Generic(value, acc);
	}

	public PacketUpdateDebugTool unserialize(ByteBuf buf) {
		return this.unserialize_PacketUpdateDebugTool_Generic(buf);
	}

	void serialize_PacketUpdateDebugTool_Generic(PacketUpdateDebugTool value, ByteBuf acc) {
		this.serialize_PacketUpdateDebugTool_Concretic(value, acc);
	}

	PacketUpdateDebugTool unserialize_PacketUpdateDebugTool_Generic(ByteBuf buf) {
		return this.unserialize_PacketUpdateDebugTool_Concretic(buf);
	}

	/**
	 * Nothing is written, so the payload is empty and only the packet's type reaches the server.
	 */
	void serialize_PacketUpdateDebugTool_Concretic(PacketUpdateDebugTool value, ByteBuf acc) {
	}

	PacketUpdateDebugTool unserialize_PacketUpdateDebugTool_Concretic(ByteBuf buf) {
		// No bytes are read from buf before the instance is built, which matches the empty write
		// above.
		return new PacketUpdateDebugTool();
	}
}
