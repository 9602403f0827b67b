// Stand-in for FML's FMLCommonHandler: the side this process runs as, the FML event bus and the world tick
// hooks.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public Side getSide() {
        return side;
    }

    /** The launcher's hook: the side this process starts as. */
    public void setSide(Side side) {
        this.side = side;
    }

    /** The server's hooks around one world's tick: WorldTickEvent START and END on the FML bus. */
    public void onPreWorldTick(World world) {
        bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
    }

    public void onPostWorldTick(World world) {
        bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
    }
}
