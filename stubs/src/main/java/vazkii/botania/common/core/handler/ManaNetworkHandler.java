// Stand-in for Botania's ManaNetworkHandler: the mana pools of each world, kept from ManaNetworkEvents.
package vazkii.botania.common.core.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import vazkii.botania.api.mana.ManaNetworkEvent;

public final class ManaNetworkHandler {
    public static final ManaNetworkHandler instance = new ManaNetworkHandler();

    static {
        MinecraftForge.EVENT_BUS.register(instance);
    }

    private final Map<World, List<TileEntity>> pools = new WeakHashMap<>();

    @SubscribeEvent
    public void onNetworkEvent(ManaNetworkEvent event) {
        World world = event.tile.func_145831_w();
        if (event.action == ManaNetworkEvent.Action.REMOVE) {
            List<TileEntity> list = pools.get(world);
            if (list != null) list.remove(event.tile);
            return;
        }
        // Botania keeps mana collectors apart from pools, but this stub files every tile from a
        // non-REMOVE event as a pool.
        List<TileEntity> list = pools.computeIfAbsent(world, w -> new ArrayList<>());
        if (!list.contains(event.tile)) list.add(event.tile);
    }

    public boolean isPoolIn(TileEntity tile) {
        List<TileEntity> list = pools.get(tile.func_145831_w());
        return list != null && list.contains(tile);
    }
}
