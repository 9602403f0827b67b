package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStone;

/**
 * Tells a client the new radius of the warding stone at x, y, z.
 */
@Data
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketUpdateClientWSRadius implements ServerToClientPacket {

    private final int x;
    private final int y;
    private final int z;
    /**
     * This is the stone's radius after the switch, 3, 6 or 9 when sent from the mode packet.
     */
    private final int radius;

    public PacketUpdateClientWSRadius(int x, int y, int z, int radius) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // The client may not have the stone loaded; then there is nothing to update.
            TileEntity tile = minecraft.field_71441_e == null ? null : minecraft.field_71441_e.func_147438_o(x, y, z);
            // Anything other than a warding stone at the position is left alone.
            if (tile instanceof MetaTileWardingStone) ((MetaTileWardingStone) tile).setRadius(radius);
        });
    }
}
