/*
 * Entry class that FML loads as the mod. The annotation takes its id, version, dependencies and
 * name from Reference. FML injects the side-specific proxy and the mod instance into the static
 * fields, and each of the three loading phases is passed unchanged to that proxy, so the work for
 * each phase lives in the proxy.
 */
package su.ixneren.ar1ls.tcaddon;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.creativetab.CreativeTabs;

import su.ixneren.ar1ls.tcaddon.common.tab.CreativeTab;
import su.ixneren.ar1ls.tcaddon.proxy.CommonProxy;

@Mod(
        modid = Reference.MOD_ID,
        version = Reference.VERSION,
        dependencies = Reference.DEPENDENCIES,
        name = Reference.NAME
)
public class Main {

    public static final String MODID = Reference.MOD_ID;

    @SidedProxy(
            clientSide = Reference.CLIENT_PROXY_LOCATION,
            serverSide = Reference.COMMON_PROXY_LOCATION
    )
    public static CommonProxy proxy;

    /**
     * Built during static initialization, before any phase handler runs.
     */
    public static final CreativeTabs TAB = new CreativeTab(MODID);


    @Mod.Instance(MODID)
    public static Main instance;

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
