// Stand-in for IC2's mod class: its platform and tick handler.
package ic2.core;

import cpw.mods.fml.common.FMLCommonHandler;

public final class IC2 {
    public static Platform platform = new Platform();
    public static TickHandler tickHandler = new TickHandler();

    static {
        FMLCommonHandler.instance().bus().register(tickHandler);
    }

    private IC2() {
    }
}
