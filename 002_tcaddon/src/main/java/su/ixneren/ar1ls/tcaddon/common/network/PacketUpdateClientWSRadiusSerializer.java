/*
 * Converts a PacketUpdateClientWSRadius to and from a ByteBuf as four ints, written in the order
 * x, y, z, radius. The public serialize and unserialize calls go through a Generic method to a
 * Concretic method, and the Concretic method handles the fields. The int helpers they call are
 * inherited from ISerializer.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateClientWSRadius.class)
public class PacketUpdateClientWSRadiusSerializer implements ISerializer<PacketUpdateClientWSRadius> {
	public void serialize(PacketUpdateClientWSRadius value, ByteBuf acc) {
		this.serialize_PacketUpdateClientWSRadius_Generic(value, acc);
	}

	public PacketUpdateClientWSRadius unserialize(ByteBuf buf) {
		return this.unserialize_PacketUpdateClientWSRadius_Generic(buf);
	}

	void serialize_PacketUpdateClientWSRadius_Generic(PacketUpdateClientWSRadius value, ByteBuf acc) {
		this.serialize_PacketUpdateClientWSRadius_Concretic(value, acc);
	}

	PacketUpdateClientWSRadius unserialize_PacketUpdateClientWSRadius_Generic(ByteBuf buf) {
		return this.unserialize_PacketUpdateClientWSRadius_Concretic(buf);
	}

	void serialize_PacketUpdateClientWSRadius_Concretic(PacketUpdateClientWSRadius value, ByteBuf acc) {
		// These lines set the wire format. The read side must consume the values in this same
		// order, so swapping any two lines here would swap those values in every decoded packet.
		this.serialize_Int_Generic(value.getX(), acc);
		this.serialize_Int_Generic(value.getY(), acc);
		this.serialize_Int_Generic(value.getZ(), acc);
		this.serialize_Int_Generic(value.getRadius(), acc);
	}

	PacketUpdateClientWSRadius unserialize_PacketUpdateClientWSRadius_Concretic(ByteBuf buf) {
		// Java evaluates constructor arguments left to right, so the four reads fill x, y, z,
		// radius in the order they were written. A packet sent as (10, 64, -3, 8) is rebuilt as
		// (10, 64, -3, 8).
		return new PacketUpdateClientWSRadius(this.unserialize_Int_Generic(buf), this.unserialize_Int_Generic(buf), this.unserialize_Int_Generic(buf), this.unserialize_Int_Generic(buf));
	}
}
