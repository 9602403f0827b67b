package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStone;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;

/**
 * Sent when a sneaking player switches the mode of the placed warding stone at x, y, z.
 */
@Data
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketUpdateWardingStoneState implements ClientToServerPacket {

    private final int x;
    private final int y;
    private final int z;

    public PacketUpdateWardingStoneState(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {

        // The stone's radius steps 3 -> 6 -> 9 -> 3, and the players near it learn the new one.
        Invoke.server(() -> {
            // This is a squared distance, so requests from more than 8 blocks from the stone's
            // centre are ignored.
            if (player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) > 64.0D) return;
            TileEntity tile = player.field_70170_p.func_147438_o(x, y, z);
            if (!(tile instanceof MetaTileWardingStone)) return;
            MetaTileWardingStone stone = (MetaTileWardingStone) tile;
            // 3 % 9 + 3 = 6, then 6 becomes 9, and 9 % 9 + 3 = 3. A radius off the cycle, such as
            // 5, becomes 8.
            stone.setRadius(stone.getRadius() % 9 + 3);
            stone.func_70296_d();
            // The packet is sent after the change, so nearby clients get the new radius.
            new PacketUpdateClientWSRadius(x, y, z, stone.getRadius()).sendPacketToAllAround(player.field_70170_p, x + 0.5D, y + 0.5D, z + 0.5D, MetaAdvancedTC.GeneralSettings.packetUpdateRadius);
        });
    }
}
