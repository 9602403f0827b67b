/*
 * Encodes an S2CManaTransferParticle as two Vector3 values, the receiver and then the sender. Each
 * vector is written as three doubles in the order x, y, z, so the payload is six doubles. Vector3
 * has its own Generic and Concretic pair in this class, while the double helpers are inherited
 * from ISerializer.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import vazkii.botania.common.core.helper.Vector3;

@SerializerMark(packetClass = S2CManaTransferParticle.class)
public class S2CManaTransferParticleSerializer implements ISerializer<S2CManaTransferParticle> {
	public void serialize(S2CManaTransferParticle value, ByteBuf acc) {
		this.serialize_S2CManaTransferParticle_Generic(value, acc);
	}

	public S2CManaTransferParticle unserialize(ByteBuf buf) {
		return this.unserialize_S2CManaTransferParticle_Generic(buf);
	}

	void serialize_S2CManaTransferParticle_Generic(S2CManaTransferParticle value, ByteBuf acc) {
		this.serialize_S2CManaTransferParticle_Concretic(value, acc);
	}

	S2CManaTransferParticle unserialize_S2CManaTransferParticle_Generic(ByteBuf buf) {
		return this.unserialize_S2CManaTransferParticle_Concretic(buf);
	}

	void serialize_S2CManaTransferParticle_Concretic(S2CManaTransferParticle value, ByteBuf acc) {
		// This order must match the constructor call below, where the first vector read becomes
		// vectorReceiver.
		this.serialize_Vector3_Generic(value.getVectorReceiver(), acc);
		this.serialize_Vector3_Generic(value.getVectorSender(), acc);
	}

	S2CManaTransferParticle unserialize_S2CManaTransferParticle_Concretic(ByteBuf buf) {
		// The left-to-right evaluation of arguments makes the first three doubles the receiver and
		// the last three the sender.
		return new S2CManaTransferParticle(this.unserialize_Vector3_Generic(buf), this.unserialize_Vector3_Generic(buf));
	}

	void serialize_Vector3_Generic(Vector3 value, ByteBuf acc) {
		this.serialize_Vector3_Concretic(value, acc);
	}

	Vector3 unserialize_Vector3_Generic(ByteBuf buf) {
		return this.unserialize_Vector3_Concretic(buf);
	}

	/**
	 * The vector must be non-null, because its x, y and z fields are read directly.
	 */
	void serialize_Vector3_Concretic(Vector3 value, ByteBuf acc) {
		this.serialize_Double_Generic(value.x, acc);
		this.serialize_Double_Generic(value.y, acc);
		this.serialize_Double_Generic(value.z, acc);
	}

	Vector3 unserialize_Vector3_Concretic(ByteBuf buf) {
		// Builds an empty Vector3 and fills its public fields in x, y, z order. A written vector
		// (1.0, 2.5, -3.0) therefore reads back as (1.0, 2.5, -3.0).
		Vector3 value = new Vector3();
		value.x = this.unserialize_Double_Generic(buf);
		value.y = this.unserialize_Double_Generic(buf);
		value.z = this.unserialize_Double_Generic(buf);
		return value;
	}
}
