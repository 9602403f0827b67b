package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Sent by the lens extrapolator screen when an aspect bar is clicked: how much of that aspect the
 * player puts into the extrapolator at x, y, z.
 */
@Data
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketAddExtrapolatorAspect implements ClientToServerPacket {

    /**
     * Field and constructor order match the serializer's wire order: tag, amount, then the tile
     * coordinates.
     */
    private final String aspectTag;
    private final int amount;
    private final int x;
    private final int y;
    private final int z;

    public PacketAddExtrapolatorAspect(String aspectTag, int amount, int x, int y, int z) {
        this.aspectTag = aspectTag;
        this.amount = amount;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {

        Invoke.server(() -> {
        });
    }
}
