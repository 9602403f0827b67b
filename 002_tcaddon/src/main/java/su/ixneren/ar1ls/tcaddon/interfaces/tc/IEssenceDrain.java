package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.IAspectSource;

/**
 * Pulls listed aspects within a range at a given rate into its buffer.
 */
public interface IEssenceDrain extends IHaveAspectBuffer {

    MetaTCTileEntityWithoutInventory getTileEntity();

    int getAspectHandleRange();

    double getAspectDrainSpeed();

    Aspect[] getAllowedAspectsToDrain();

    /**
     * One drain: each allowed aspect is taken, up to getAspectDrainSpeed() per aspect and never
     * past getAspectLimit() of it in getAspectMap(), from the essentia containers (IAspectSource)
     * within getAspectHandleRange() blocks on each axis, in x, y, z order. Containers hand out
     * whole units.
     */
    default void drainEssentia() {
        final TileEntity tile = getTileEntity();
        final int range = getAspectHandleRange();
        final List<IAspectSource> sources = new ArrayList<>();
        for (int dx = -range; dx <= range; dx++) for (int dy = -range; dy <= range; dy++) for (int dz = -range; dz <= range; dz++) {
            final TileEntity other = tile.func_145831_w().func_147438_o(tile.field_145851_c + dx, tile.field_145848_d + dy, tile.field_145849_e + dz);
            if (other instanceof IAspectSource && other != tile) sources.add((IAspectSource) other);
        }

        for (Aspect aspect : getAllowedAspectsToDrain()) {
            if (aspect == null) continue;
            double wanted = Math.min(getAspectDrainSpeed(), getAspectLimit() - getAspectMap().getDouble(aspect));
            for (IAspectSource source : sources) {
                final int amount = (int) Math.min(wanted, source.containerContains(aspect));
                if (amount <= 0 || !source.takeFromContainer(aspect, amount)) continue;
                getAspectMap().addTo(aspect, amount);
                wanted -= amount;
            }
        }
    }
}
