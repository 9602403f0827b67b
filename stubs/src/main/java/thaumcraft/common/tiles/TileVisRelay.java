// Stand-in for Thaumcraft 4's vis relay tile. The stand-in's vis network is plain: a relay draws vis straight from
// the aura nodes (TileNode) within 8 blocks, taking it from their aspects.
package thaumcraft.common.tiles;

import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.Aspect;

public class TileVisRelay extends TileEntity {
    /** Draws up to the amount of the aspect from the nodes in range and returns what it got. */
    public int consumeVis(Aspect aspect, int amount) {
        int got = 0;
        for (Object o : field_145850_b.field_147482_g) {
            if (got >= amount) break;
            if (!(o instanceof TileNode) || ((TileNode) o).func_145835_a(field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5) > 64) continue;
            TileNode node = (TileNode) o;
            int take = Math.min(amount - got, node.containerContains(aspect));
            if (take > 0 && node.takeFromContainer(aspect, take)) got += take;
        }
        return got;
    }
}
