package su.ixneren.ar1ls.tcaddon.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import su.ixneren.ar1ls.tcaddon.client.nei.NEIConfig;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.handler.MetaRenderHandler;

/**
 * Client side: the common start, then the block renderers, the mode-switch key and the NEI tabs.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        // The common start goes first, so the client parts come after everything it registers.
        super.init(event);
        MetaRenderHandler.register();
        new HotkeysHandler();
        NEIConfig.init();
    }
}
