/*
 * Sets up the mod across the three Forge load phases, with preInit doing most of the work. preInit
 * registers aspects, flower handling, the two static config maps, the tool material and the GUI
 * handler, then runs the annotation-driven registrations, items and Waila hooks. init hands server
 * registration to Invoke.server and then registers events. All of these steps share one static
 * RegisterProcessor, which getRegisterProcessor exposes to other code.
 */
package su.ixneren.ar1ls.tcaddon.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.ar1ls.tcaddon.client.waila.WailaIntegration;
import su.ixneren.ar1ls.tcaddon.common.metaAspect.RegisterMetaAspect;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.config.MetaFlowerConfig;
import su.ixneren.ar1ls.tcaddon.handler.MetaFlowerHandler;
import su.ixneren.ar1ls.tcaddon.handler.MetaGUIHandler;
import su.ixneren.ar1ls.tcaddon.handler.MetaItemHandler;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.reflection.processor.RegisterProcessor;

public class CommonProxy {

    /**
     * Built once when the class loads and shared by every proxy instance, so the registrations
     * made in preInit and in init go through the same processor scanned against Main.
     */
    static final RegisterProcessor registerProcessor = new RegisterProcessor(Main.class);

    public void preInit(FMLPreInitializationEvent event) {
        RegisterMetaAspect.registerAspects();
        MetaFlowerHandler.init();
        // Both config classes are loaded after the flower handler is initialised and before the
        // tool material is registered, in this fixed order.
        MetaConfigUtils.loadStaticMapConfig(MetaAdvancedTC.class);
        MetaConfigUtils.loadStaticMapConfig(MetaFlowerConfig.class);

        MetaTCApi.registerToolMaterial();

        NetworkRegistry.INSTANCE.registerGuiHandler(Main.instance, new MetaGUIHandler());

        // Annotated registrations run after the GUI handler exists; caps and rods follow them, as
        // they need the registered wand resource item, then Waila hooks are added on top.
        registerProcessor.registerAll();
        MetaItemHandler.register();
        WailaIntegration.register();
    }

    public void init(FMLInitializationEvent event) {
        // The method reference is passed to Invoke.server rather than called directly, while event
        // registration below runs unconditionally.
        Invoke.server(registerProcessor::registerServer);
        registerProcessor.registerEvents();
    }

    public void postInit(FMLPostInitializationEvent event) {
        Invoke.server(() -> {});
    }

    /**
     * Gives other code the same processor instance the proxy used during the load phases.
     */
    public static RegisterProcessor getRegisterProcessor() {
        return registerProcessor;
    }
}
