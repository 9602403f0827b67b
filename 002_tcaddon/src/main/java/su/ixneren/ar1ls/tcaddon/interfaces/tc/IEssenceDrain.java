package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import appeng.api.config.Actionable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectSource;

import thaumicenergistics.api.tiles.IEssentiaTransportWithSimulate;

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

    /**
     * The drain of the essentia containers that fill up to a recipe (the magic transformer and the
     * decryptor): each aspect of wanted is drawn, up to speed of it per call and no more than the
     * container still lacks of wanted's amount, from the essentia sources within range blocks on
     * each axis, in the order of the world's loaded tiles, as far as the container's simulated
     * insert on side accepts it.
     */
    static <T extends TileEntity & IAspectSource & IEssentiaTransportWithSimulate> void drainRecipeEssentia(T container, AspectList wanted, int speed, int range, ForgeDirection side) {
        for (Aspect aspect : wanted.getAspects()) {
            int need = Math.min(speed, wanted.getAmount(aspect) - container.containerContains(aspect));
            for (Object object : container.func_145831_w().field_147482_g) {
                if (need <= 0) break;
                if (object == container || !(object instanceof IAspectSource)) continue;
                final TileEntity tile = (TileEntity) object;
                if (Math.abs(tile.field_145851_c - container.field_145851_c) > range
                        || Math.abs(tile.field_145848_d - container.field_145848_d) > range
                        || Math.abs(tile.field_145849_e - container.field_145849_e) > range) continue;

                final IAspectSource source = (IAspectSource) object;
                final int take = container.addEssentia(aspect, Math.min(need, source.containerContains(aspect)), side, Actionable.SIMULATE);
                if (take > 0 && source.takeFromContainer(aspect, take)) {
                    container.addEssentia(aspect, take, side, Actionable.MODULATE);
                    need -= take;
                }
            }
        }
    }
}
