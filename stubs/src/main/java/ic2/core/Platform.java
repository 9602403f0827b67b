// Stand-in for IC2's Platform: which side runs the game logic.
package ic2.core;

import cpw.mods.fml.common.FMLCommonHandler;

public class Platform {
    /** True on the server side, where energy is simulated. */
    public boolean isSimulating() {
        return !FMLCommonHandler.instance().getEffectiveSide().isClient();
    }
}
