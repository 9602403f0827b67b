package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

import org.apache.commons.lang3.ArrayUtils;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator.MetaTileLensExtrapolator;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.Thaumcraft;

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

        // The amount comes out of the player's research knowledge of the aspect, as far as the
        // player holds it and the extrapolator's limit leaves room; only its allowed (primal)
        // aspects are taken.
        Invoke.server(() -> {
            TileEntity tile = player.field_70170_p.func_147438_o(x, y, z);
            // The coordinates come from the client. If no extrapolator is there, nothing happens.
            if (!(tile instanceof MetaTileLensExtrapolator)) return;
            MetaTileLensExtrapolator extrapolator = (MetaTileLensExtrapolator) tile;
            if (!extrapolator.func_70300_a(player)) return;
            Aspect aspect = Aspect.getAspect(aspectTag);
            // An aspect the extrapolator does not list is refused.
            if (!ArrayUtils.contains(extrapolator.getAllowedAspect(), aspect)) return;
            String name = player.func_70005_c_();
            // For example, amount 10, pool 6, limit 20 and stored 17 give min(10, 6, 3) = 3. The
            // cast cuts fractional room down, and a zero or negative amount moves nothing.
            int moved = (int) Math.min(Math.min(amount, Thaumcraft.proxy.playerKnowledge.getAspectPoolFor(name, aspect)),
                    extrapolator.getAspectLimit() - extrapolator.getAspectMap().getDouble(aspect));
            // The extrapolator is filled only once the pool deduction succeeds.
            if (moved > 0 && Thaumcraft.proxy.playerKnowledge.addAspectPool(name, aspect, -moved))
                extrapolator.getAspectMap().addTo(aspect, moved);
        });
    }
}
