/*
 * Feeds essentia into a Thaumcraft node sitting directly above, and keeps a client-side counter
 * that ramps with the state of the block above. Each tick it first steps count on the client. It
 * then stops if the block is redstone-powered, and otherwise calls run on the server, which spends
 * one per-tick budget across the jars on the five non-upward sides.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.nodeStabilizer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer.RenderTileMetaNodeStabilizer;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.config.ConfigBlocks;
import thaumcraft.common.tiles.TileJarFillable;
import thaumcraft.common.tiles.TileNode;

@RegisterTile(name = "advBlockNodeStabilizer")
@RegisterGeckoTileRender(renderClass = RenderTileMetaNodeStabilizer.class)
public class MetaTileNodeStabilizer extends TileEntity {
    /**
     * Stays within 0 to 37. It goes up one a tick while the update's conditions hold and down one
     * otherwise.
     */
    public int count = 0;

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.client(() -> {
            // The height check keeps y + 1 inside the world before the block above is read.
            if (field_145850_b.field_72995_K && (field_145848_d < (field_145850_b.field_73011_w.getHeight() - 1))) {
                int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d + 1 , field_145849_e);
                // Climbs only while the block above is blockAiry with metadata 0 or 5 and this
                // block gets no redstone power.
                if ((field_145850_b.func_147439_a(field_145851_c, field_145848_d + 1, field_145849_e) == ConfigBlocks.blockAiry) && (md == 0 || md ==5)
                        && !field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e))
                {
                    if (count < 37)
                        count++;
                } else if (count > 0) {
                    count--;
                }
            }
        });

        // A redstone signal stops all pumping for the tick. The client counter also falls then,
        // because its own condition checks the same power.
        if (field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e)){
            return;
        }

        Invoke.server(this::run);
    }

    /**
     * Pumps essentia from the jars beside and below into the node above: at most
     * nodeStabilizerAspectMaxDrain a tick in all, and no aspect of the node past
     * nodeStabilizerAspectLoadLimit.
     */
    private void run(){
        if (field_145850_b.field_72995_K) return;
        TileEntity above = field_145850_b.func_147438_o(field_145851_c, field_145848_d + 1, field_145849_e);
        if (!(above instanceof TileNode)) return;
        TileNode node = (TileNode) above;
        int drain = MetaAdvancedTC.GeneralSettings.nodeStabilizerAspectMaxDrain;
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            // UP is the node itself. Once drain reaches zero, the remaining sides are passed over.
            if (dir == ForgeDirection.UP || drain <= 0) continue;
            TileEntity tile = field_145850_b.func_147438_o(field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ);
            if (!(tile instanceof TileJarFillable) || ((TileJarFillable) tile).aspect == null) continue;
            TileJarFillable jar = (TileJarFillable) tile;
            Aspect aspect = jar.aspect;
            // Takes the smallest of budget, jar contents and room under the limit. For example,
            // drain 10, jar 30, limit 64 and a node holding 60 give min(10, min(30, 4)) = 4,
            // leaving drain at 6. A node at or past the limit gives zero or less, and the jar is
            // skipped.
            int amount = Math.min(drain, Math.min(jar.amount, MetaAdvancedTC.GeneralSettings.nodeStabilizerAspectLoadLimit - node.getAspects().getAmount(aspect)));
            if (amount <= 0 || !jar.takeFromContainer(aspect, amount)) continue;
            node.addToContainer(aspect, amount);
            drain -= amount;
            // Both tiles are marked dirty and flagged for a block update, so the new amounts are
            // saved and resent to clients.
            jar.func_70296_d();
            node.func_70296_d();
            field_145850_b.func_147471_g(jar.field_145851_c, jar.field_145848_d, jar.field_145849_e);
            field_145850_b.func_147471_g(node.field_145851_c, node.field_145848_d, node.field_145849_e);
        }
    }

    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        // The box covers this block and the one above it.
        return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, (field_145851_c + 1), (field_145848_d + 2), (field_145849_e + 1));
    }
}
