package su.ixneren.ar1ls.tcaddon.handler;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class HotkeysHandler {

    public static boolean keyIsPressed = false;
    public static final KeyBinding openUpgradeMenu = new KeyBinding("MetaSwitchKey", Keyboard.KEY_I, "metathaumcraft");

    public HotkeysHandler() {
        FMLCommonHandler.instance().bus().register(this);
        ClientRegistry.registerKeyBinding(openUpgradeMenu);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Overwritten on every key input event, so the flag shows only the result for the latest
        // key event.
        keyIsPressed = openUpgradeMenu.func_151468_f();
    }
}
