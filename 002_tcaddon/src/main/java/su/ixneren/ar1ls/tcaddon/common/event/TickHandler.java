package su.ixneren.ar1ls.tcaddon.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.interfaces.ae.IFuckAE;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

@RegisterEvent(mc = false)
public class TickHandler {

    /**
     * A shared mutable static list. Callers modify it directly through the getter.
     */
    private static final List<IFuckAE> iFuckAES = new ArrayList<>();

    public static List<IFuckAE> getIFuckAES() {
        return iFuckAES;
    }

    /**
     * At the end of each server world's tick, the queued tiles of that world get their AE node and
     * leave the queue; queued client tiles just leave it.
     */
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;
        List<IFuckAE> ready = new ArrayList<>();
        iFuckAES.removeIf(queued -> {
            World world = ((TileEntity) queued).func_145831_w();
            if (world != null && world.field_72995_K) return true;
            if (world != event.world) return false;
            ready.add(queued);
            return true;
        });
        ready.forEach(IFuckAE::loadAEFuck);
    }

}
