// Stand-in for IC2's Platform: which side runs the game logic.
package ic2.core;

import net.minecraft.server.MinecraftServer;

public class Platform {
    /**
     * True where a server (dedicated, or the integrated one of a client start) simulates the worlds. The stand-in
     * runs the integrated server in the client's thread, so the thread's side cannot tell; the client's worlds
     * never run IC2's tick callbacks, so their tiles do not join the energy net either way.
     */
    public boolean isSimulating() {
        return MinecraftServer.func_71276_C() != null;
    }
}
