/*
 * FML builds this class, stores it in INSTANCE and sets proxy to the client or common proxy for
 * the running side. It then calls preInit, init and postInit in that order. Each handler only
 * forwards its event, so all setup lives in the proxies.
 */
package su.ixneren.ar1ls.metalocker;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.ar1ls.metalocker.proxy.CommonProxy;

/**
 * Точка входа мода: каждое событие жизненного цикла передаётся прокси своей стороны.
 */
@Mod(
        modid = Reference.MOD_ID,
        name = Reference.NAME,
        version = Reference.VERSION,
        dependencies = Reference.DEPENDENCIES
)
public class MetaLocker {

    @Mod.Instance(Reference.MOD_ID)
    public static MetaLocker INSTANCE;

    /**
     * FML must set this before preInit, or every handler below fails on a null proxy.
     */
    @SidedProxy(
            clientSide = Reference.CLIENT_PROXY_LOCATION,
            serverSide = Reference.COMMON_PROXY_LOCATION
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
