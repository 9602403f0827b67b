// Stand-in for Botania's mod class: its pre-init registers Botania's blocks; its sided proxy draws the mod's
// particles.
package vazkii.botania.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.core.proxy.CommonProxy;

@Mod(modid = "Botania", name = "Botania", version = "r1.8-249")
public final class Botania {
    public static CommonProxy proxy = new CommonProxy();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ModBlocks.init();
    }
}
