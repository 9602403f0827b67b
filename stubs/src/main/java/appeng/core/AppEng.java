// Stand-in for AE2's mod class: its pre-init registers the cable bus block (with its tile) and the multipart
// item under AE2's names.
package appeng.core;

import appeng.block.networking.BlockCableBus;
import appeng.items.parts.ItemMultiPart;
import appeng.tile.networking.TileCableBus;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

@Mod(modid = "appliedenergistics2", name = "Applied Energistics 2", version = "rv3-beta-6")
public class AppEng {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GameRegistry.registerBlock(new BlockCableBus(), "tile.BlockCableBus");
        GameRegistry.registerTileEntity(TileCableBus.class, "BlockCableBus");
        GameRegistry.registerItem(new ItemMultiPart(), "item.ItemMultiPart");
    }
}
