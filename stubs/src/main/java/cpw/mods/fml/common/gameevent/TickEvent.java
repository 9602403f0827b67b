// Stand-in for FML's TickEvent (posted on the FML bus): the start and end of a client or world tick. The
// stand-in's World.tick() posts WorldTickEvent for server worlds.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

public class TickEvent extends Event {
    public final Type type;
    public final Side side;
    public final Phase phase;

    public TickEvent(Type type, Side side, Phase phase) {
        this.type = type;
        this.side = side;
        this.phase = phase;
    }

    /** What ticks. */
    public enum Type {
        WORLD, PLAYER, CLIENT, SERVER
    }

    /** Before or after the tick's work. */
    public enum Phase {
        START, END
    }

    /** The client's tick. */
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(Type.CLIENT, Side.CLIENT, phase);
        }
    }

    /** One world's tick. */
    public static class WorldTickEvent extends TickEvent {
        public final World world;

        public WorldTickEvent(Side side, Phase phase, World world) {
            super(Type.WORLD, side, phase);
            this.world = world;
        }
    }
}
