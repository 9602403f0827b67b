/*
 * Vis relay that charges a wand held in the arcane workbench directly beneath it. Its parent's
 * relay update runs first every tick, and it reports that it is never a source. On the server it
 * takes from the network only what the wand still lacks for each primal aspect.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.workbenchCharger;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger.RenderMetaTileMagicWorkbenchCharger;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.tiles.TileArcaneWorkbench;
import thaumcraft.common.tiles.TileVisRelay;

@RegisterTile(name = "advCharger")
@RegisterGeckoTileRender(renderClass = RenderMetaTileMagicWorkbenchCharger.class)
public class MetaTileMagicWorkbenchCharger extends TileVisRelay {
    public MetaTileMagicWorkbenchCharger() {
    }

    public short orientation = 0;

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // The box runs from one block below to the top of this one, so it also covers the
        // workbench cell.
        return AxisAlignedBB.func_72330_a(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.field_145851_c + 1, this.field_145848_d + 1, this.field_145849_e + 1);
    }


    public boolean isSource() {
        return false;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        Invoke.server(() -> {
            if (field_145850_b.field_72995_K) return;
            // The wand in the arcane workbench below gets up to magicWorkbenchChargerSpeed of each
            // primal a tick, drawn from the vis network.
            TileEntity below = field_145850_b.func_147438_o(field_145851_c, field_145848_d - 1, field_145849_e);
            // Any other block below, an empty slot 10 or a non-wand item ends the tick without
            // drawing vis.
            if (!(below instanceof TileArcaneWorkbench)) return;
            ItemStack wand = ((TileArcaneWorkbench) below).func_70301_a(10);
            if (wand == null || !(wand.func_77973_b() instanceof ItemWandCasting)) return;
            ItemWandCasting item = (ItemWandCasting) wand.func_77973_b();
            for (Aspect aspect : Aspect.getPrimalAspects()) {
                // The request is capped by the wand's free room: with speed 5 and a wand 2 short
                // of full, need is 2, and a full wand gives 0 or less, so no vis is drawn.
                int need = Math.min(MetaAdvancedTC.GeneralSettings.magicWorkbenchChargerSpeed, item.getMaxVis(wand) - item.getVis(wand, aspect));
                int got = need > 0 ? consumeVis(aspect, need) : 0;
                // Only the amount consumeVis returned is added, so a network that falls short
                // fills the wand only partly.
                if (got > 0) item.addRealVis(wand, aspect, got, true);
            }
        });
    }
}
