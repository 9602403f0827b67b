/*
 * A client-to-server request to draw one aspect out of a deconstruction table at a given block
 * position into the sending player's Thaumcraft research pool.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.Thaumcraft;

@Data
@ElegantPacket
@ToString
@EqualsAndHashCode
public final class PacketGetDeconstructTableAspects implements ClientToServerPacket {

    private final String aspectName;
    private final double amount;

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

        // The player gets the aspect as Thaumcraft research points, as much as the table holds of
        // it (at most the amount asked for, in whole points), and the table loses that much.
        Invoke.server(() -> {
            TileEntity tile = player.field_70170_p.func_147438_o(tileX, tileY, tileZ);
            Aspect aspect = Aspect.getAspect(aspectName);
            // Returns early when the block holds no deconstruction table or the name matches no
            // aspect, so a stale position or an unknown tag changes nothing.
            if (!(tile instanceof MetaTileDeconstructionTable) || aspect == null) return;
            MetaTileDeconstructionTable table = (MetaTileDeconstructionTable) tile;
            // The table's func_70300_a check on the player must pass before anything moves.
            if (!table.func_70300_a(player)) return;
            // Takes the smaller of the request and the stored amount and then drops the fraction:
            // asking 5.0 from a table holding 3.7 gives 3, and asking 2.9 from 10 gives 2.
            int points = (int) Math.min(amount, table.aspectMap.getDouble(aspect));
            // A zero or negative result stops here, so a request below 1 or a negative amount
            // removes nothing.
            if (points <= 0) return;
            Thaumcraft.proxy.playerKnowledge.addAspectPool(player.func_70005_c_(), aspect, points);
            table.aspectMap.addTo(aspect, -points);
            table.func_70296_d();
        });
    }
}
