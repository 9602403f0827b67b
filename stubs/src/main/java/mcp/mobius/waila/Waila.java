// Stand-in for the Waila mod: takes the "register" IMC messages, each naming a static method
// ("package.Class.method") that is called with the registrar.
package mcp.mobius.waila;

import java.lang.reflect.Method;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInterModComms;

import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.impl.ModuleRegistrar;

@Mod(modid = "Waila", name = "Waila", version = "1.5.10")
public class Waila {
    @Mod.EventHandler
    public void processIMC(FMLInterModComms.IMCEvent event) {
        for (FMLInterModComms.IMCMessage message : event.getMessages()) {
            if (!message.key.equalsIgnoreCase("register")) continue;
            String callback = message.getStringValue();
            int dot = callback.lastIndexOf('.');
            try {
                Method method = Class.forName(callback.substring(0, dot)).getMethod(callback.substring(dot + 1), IWailaRegistrar.class);
                method.invoke(null, ModuleRegistrar.instance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Waila callback " + callback + " of " + message.getSender() + " failed", e.getCause() == null ? e : e.getCause());
            }
        }
    }
}
