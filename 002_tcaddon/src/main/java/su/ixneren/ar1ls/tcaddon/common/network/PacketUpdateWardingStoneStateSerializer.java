/*
 * Writes a PacketUpdateWardingStoneState to a ByteBuf as three ints, x, y and z. It reads them
 * back into a new packet through the packet's three-argument constructor. Each public call is
 * forwarded first to a Generic method and then to a Concretic method, and the int helpers come
 * from ISerializer.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateWardingStoneState.class)
public class PacketUpdateWardingStoneStateSerializer implements ISerializer<PacketUpdateWardingStoneState> {
	public void serialize(PacketUpdateWardingStoneState value, ByteBuf acc) {
		this.serialize_PacketUpdateWardingStoneState_Generic(value, acc);
	}

	public PacketUpdateWardingStoneState unserialize(ByteBuf buf) {
		return this.unserialize_PacketUpdateWardingStoneState_Generic(buf);
	}

	void serialize_PacketUpdateWardingStoneState_Generic(PacketUpdateWardingStoneState value, ByteBuf acc) {
		this.serialize_PacketUpdateWardingStoneState_Concretic(value, acc);
	}

	PacketUpdateWardingStoneState unserialize_PacketUpdateWardingStoneState_Generic(ByteBuf buf) {
		return this.unserialize_PacketUpdateWardingStoneState_Concretic(buf);
	}

	void serialize_PacketUpdateWardingStoneState_Concretic(PacketUpdateWardingStoneState value, ByteBuf acc) {
		// This order is the wire format and must stay x, y, z to match the reads.
		this.serialize_Int_Generic(value.getX(), acc);
		this.serialize_Int_Generic(value.getY(), acc);
		this.serialize_Int_Generic(value.getZ(), acc);
	}

	PacketUpdateWardingStoneState unserialize_PacketUpdateWardingStoneState_Concretic(ByteBuf buf) {
		// Arguments are evaluated left to right, so the first int read becomes x. For example, a
		// written (5, 70, 12) comes back as (5, 70, 12).
		return new PacketUpdateWardingStoneState(this.unserialize_Int_Generic(buf), this.unserialize_Int_Generic(buf), this.unserialize_Int_Generic(buf));
	}
}
