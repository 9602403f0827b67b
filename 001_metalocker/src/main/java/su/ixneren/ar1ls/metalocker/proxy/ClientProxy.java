package su.ixneren.ar1ls.metalocker.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraftforge.common.MinecraftForge;

import su.ixneren.ar1ls.metalocker.client.events.ClientEventHandler;

public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // Подсказки лимитов нужны только клиенту.
        MinecraftForge.EVENT_BUS.register(ClientEventHandler.INSTANCE);
    }
}
