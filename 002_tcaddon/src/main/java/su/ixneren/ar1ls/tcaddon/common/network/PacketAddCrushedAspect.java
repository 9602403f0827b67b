/*
 * A client-to-server packet carrying an int amount and an aspect tag string, which
 * PacketAddCrushedAspectSerializer writes in that order, amount first.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

@Data
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketAddCrushedAspect implements ClientToServerPacket {

    /**
     * The field order matches the constructor, and the serializer depends on that order when it
     * rebuilds the packet.
     */
    private final int amount;
    private final String aspectTag;

    public PacketAddCrushedAspect(final int amount, final String aspectTag) {
        this.amount = amount;
        this.aspectTag = aspectTag;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {

        Invoke.server(() -> {
        });
    }
}
