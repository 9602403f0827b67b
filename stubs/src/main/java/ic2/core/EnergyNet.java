// Stand-in for IC2's energy net: the energy tiles of each world (from the load and unload events); at the end of
// every server world tick each source hands its offer to the sinks beside it that take energy from that side.
package ic2.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

public final class EnergyNet {
    public static final EnergyNet instance = new EnergyNet();

    static {
        MinecraftForge.EVENT_BUS.register(instance);
        FMLCommonHandler.instance().bus().register(instance);
    }

    private final Map<World, List<TileEntity>> tiles = new WeakHashMap<>();

    @SubscribeEvent
    public void onLoad(EnergyTileLoadEvent event) {
        List<TileEntity> list = tiles.computeIfAbsent(event.world, w -> new ArrayList<>());
        if (!list.contains(event.energyTile)) list.add((TileEntity) event.energyTile);
    }

    @SubscribeEvent
    public void onUnload(EnergyTileUnloadEvent event) {
        List<TileEntity> list = tiles.get(event.world);
        if (list != null) list.remove(event.energyTile);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        List<TileEntity> list = tiles.get(event.world);
        if (event.phase != TickEvent.Phase.END || list == null) return;
        for (TileEntity tile : new ArrayList<>(list)) {
            if (!(tile instanceof IEnergySource)) continue;
            IEnergySource source = (IEnergySource) tile;
            double offered = source.getOfferedEnergy();
            // Only the six adjacent tiles are fed here, unlike IC2's net, which carries EU through
            // cables to sinks farther away.
            for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
                if (offered <= 0) break;
                TileEntity next = event.world.func_147438_o(tile.field_145851_c + dir.offsetX, tile.field_145848_d + dir.offsetY, tile.field_145849_e + dir.offsetZ);
                if (!(next instanceof IEnergySink) || !list.contains(next)) continue;
                IEnergySink sink = (IEnergySink) next;
                if (!source.emitsEnergyTo(next, dir) || !sink.acceptsEnergyFrom(tile, dir.getOpposite())) continue;
                double amount = Math.min(offered, sink.getDemandedEnergy());
                if (amount <= 0) continue;
                // The voltage is 8·4^tier, so tier 1 gives 32 and tier 2 gives 128. getSinkTier is
                // never read, so unlike IC2, a sink fed above its tier takes no harm here.
                double used = amount - sink.injectEnergy(dir.getOpposite(), amount, 8 * Math.pow(4, source.getSourceTier()));
                if (used > 0) source.drawEnergy(used);
                offered -= used;
            }
        }
    }
}
