/*
 * Does the common setup for the three FML loading phases: the GUI handler is registered in
 * pre-init, events are registered in init through a processor built for the MetaLocker class, and
 * the limits repository is created in post-init.
 */
package su.ixneren.ar1ls.metalocker.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import su.ixneren.ar1ls.metalocker.MetaLocker;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.handler.GuiHandlerLocker;
import su.ixneren.lib.reflection.processor.RegisterProcessor;

public class CommonProxy {

    public static final RegisterProcessor registerProcessor = new RegisterProcessor(MetaLocker.class);

    public void preInit(FMLPreInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(MetaLocker.INSTANCE, new GuiHandlerLocker());
    }

    public void init(FMLInitializationEvent event) {
        registerProcessor.registerEvents();
    }

    public void postInit(FMLPostInitializationEvent event) {
        // The new instance is not kept, so only the work done by its constructor matters here.
        new LimitsRepository();
    }
}
