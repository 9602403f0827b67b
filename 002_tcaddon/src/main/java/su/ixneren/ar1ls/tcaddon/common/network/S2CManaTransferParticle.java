/*
 * A server-to-client packet that carries two Botania Vector3 points, a receiver and a sender. On
 * arrival, it passes both points, together with minecraft.field_71441_e, to
 * IManaMerger.particlesTowards inside Invoke.client. The two fields are final and set only in the
 * constructor. S2CManaTransferParticleSerializer calls that constructor when decoding and reads
 * the getters when encoding. equals, hashCode and toString are all built from the same two
 * vectors.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.interfaces.botania.IManaMerger;

import vazkii.botania.common.core.helper.Vector3;

@ElegantPacket
public final class S2CManaTransferParticle
        implements ServerToClientPacket {
    /**
     * Passed to particlesTowards as its first argument. The serializer writes this vector before
     * vectorSender.
     */
    private final Vector3 vectorReceiver;
    private final Vector3 vectorSender;

    /**
     * The work runs inside Invoke.client.
     */
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            IManaMerger.particlesTowards(vectorReceiver, vectorSender, minecraft.field_71441_e);
        });
    }

    public S2CManaTransferParticle(Vector3 vectorReceiver, Vector3 vectorSender) {
        this.vectorReceiver = vectorReceiver;
        this.vectorSender = vectorSender;
    }

    public Vector3 getVectorReceiver() {
        return this.vectorReceiver;
    }

    public Vector3 getVectorSender() {
        return this.vectorSender;
    }

    /**
     * Two packets are equal when both vector pairs match by Vector3.equals. A null vector matches
     * only another null, so no NullPointerException is thrown.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof S2CManaTransferParticle)) return false;
        S2CManaTransferParticle other = (S2CManaTransferParticle) o;
        Object this$vectorReceiver = getVectorReceiver();
        Object other$vectorReceiver = other.getVectorReceiver();
        if (this$vectorReceiver == null) {
            if (other$vectorReceiver != null) return false;
        } else if (!this$vectorReceiver.equals(other$vectorReceiver)) return false;
        Object this$vectorSender = getVectorSender();
        Object other$vectorSender = other.getVectorSender();
        if (this$vectorSender == null) {
            if (other$vectorSender != null) return false;
        } else if (!this$vectorSender.equals(other$vectorSender)) return false;
        return true;
    }

    /**
     * Combines the two vector hashes with multiplier 59 and uses 43 for a null vector. With both
     * vectors null, the result is (1*59+43)*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $vectorReceiver = getVectorReceiver();
        result = result * 59 + (($vectorReceiver == null) ? 43 : $vectorReceiver.hashCode());
        Object $vectorSender = getVectorSender();
        result = result * 59 + (($vectorSender == null) ? 43 : $vectorSender.hashCode());
        return result;
    }

    public String toString() {
        return "S2CManaTransferParticle(vectorReceiver=" + getVectorReceiver() + ", vectorSender=" + getVectorSender() + ")";
    }
}
