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
public final class PacketGetDeconstructTableAspects implements ClientToServerPacket {

    /**
     * Field and constructor order match the serializer's wire order: name, amount, then tile
     * coordinates.
     */
    private final String aspectName;
    private final double amount;

    /**
     * Block position of the target tile, sent from client to server with the aspect request.
     */
    private final int tileX;
    private final int tileY;
    private final int tileZ;

    public PacketGetDeconstructTableAspects(String aspectName, double amount, int tileX, int tileY, int tileZ) {
        this.aspectName = aspectName;
        this.amount = amount;
        this.tileX = tileX;
        this.tileY = tileY;
        this.tileZ = tileZ;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {

        Invoke.server(() -> {
        });
    }
}
