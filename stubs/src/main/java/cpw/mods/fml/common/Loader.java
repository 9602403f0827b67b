// Stand-in for FML's Loader: the loaded mods and the one whose code is running.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.List;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final List<ModContainer> mods = new ArrayList<>();
    private ModContainer active;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modId) {
        for (ModContainer mc : INSTANCE.mods) if (mc.getModId().equals(modId)) return true;
        return false;
    }

    public List<ModContainer> getModList() {
        // The live list is returned here; FML returns an immutable copy.
        return mods;
    }

    public ModContainer activeModContainer() {
        return active;
    }

    /** The launcher's hook: adds a mod, or says whose code runs now. */
    public void addMod(ModContainer mod) {
        mods.add(mod);
    }

    public void setActive(ModContainer mod) {
        active = mod;
    }
}
