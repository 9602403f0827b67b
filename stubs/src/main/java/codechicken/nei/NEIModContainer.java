// Stand-in for the NEI mod: on the client it loads the NEI plugins, as NEI does: every IConfigureNEI class whose
// name is NEI...Config is created and its loadConfig() called.
package codechicken.nei;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

@Mod(modid = "NotEnoughItems", name = "NotEnoughItems", version = "2.0")
public class NEIModContainer {
    public static final List<IConfigureNEI> plugins = new ArrayList<>();

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) loadPlugins();
    }

    public static void loadPlugins() {
        List<Class<?>> classes = new ArrayList<>();
        // Plugins in packages starting with these names are never found, while NEI also loads
        // plugins from them.
        try (ScanResult scan = new ClassGraph().enableClassInfo().rejectPackages("java", "javax", "net.minecraft", "cpw", "org", "com", "io", "it").scan()) {
            for (ClassInfo info : scan.getClassesImplementing(IConfigureNEI.class.getName())) {
                if (!info.isAbstract() && info.getSimpleName().startsWith("NEI") && info.getSimpleName().endsWith("Config")) classes.add(info.loadClass());
            }
        }
        classes.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (Class<?> cls : classes) {
            try {
                IConfigureNEI plugin = (IConfigureNEI) cls.getDeclaredConstructor().newInstance();
                plugin.loadConfig();
                plugins.add(plugin);
            } catch (ReflectiveOperationException e) {
                // Loading stops at a failing plugin, while NEI logs it and goes on.
                throw new IllegalStateException("Cannot load the NEI plugin " + cls.getName(), e);
            }
        }
    }
}
