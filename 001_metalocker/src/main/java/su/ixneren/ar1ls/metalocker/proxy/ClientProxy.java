/*
 * Runs the common init, then puts the one client event handler on both the Forge and FML buses and
 * registers the limiter key binding, so tooltips and key presses reach the same instance.
 */
package su.ixneren.ar1ls.metalocker.proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraftforge.common.MinecraftForge;

import su.ixneren.ar1ls.metalocker.client.events.ClientEventHandler;

public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // Подсказки лимитов нужны только клиенту.
        MinecraftForge.EVENT_BUS.register(ClientEventHandler.INSTANCE);
        // Клавиша открытия лимитера; нажатия приходят событиями шины FML.
        ClientRegistry.registerKeyBinding(ClientEventHandler.KEY_LIMITER);
        FMLCommonHandler.instance().bus().register(ClientEventHandler.INSTANCE);
    }
}
