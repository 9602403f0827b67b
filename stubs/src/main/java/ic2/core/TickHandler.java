// Stand-in for IC2's TickHandler: runs the callbacks queued for a world at the start of that world's next tick.
package ic2.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.world.World;

public class TickHandler {
    private final Map<World, List<ITickCallback>> singleTickCallbacks = new WeakHashMap<>();

    public void addSingleTickCallback(World world, ITickCallback callback) {
        singleTickCallbacks.computeIfAbsent(world, w -> new ArrayList<>()).add(callback);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        List<ITickCallback> callbacks = singleTickCallbacks.remove(event.world);
        if (callbacks != null) for (ITickCallback callback : callbacks) callback.tickCallback(event.world);
    }
}
