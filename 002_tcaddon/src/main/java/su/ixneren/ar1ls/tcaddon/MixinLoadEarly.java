package su.ixneren.ar1ls.tcaddon;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import io.github.tox1cozz.mixinbooterlegacy.IEarlyMixinLoader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Coremod of the mod, named by FMLCorePlugin in the jar's manifest: it hands MixinBooterLegacy the
 * early mixin config, whose Minecraft mixins must be in place before Minecraft's classes load. It
 * has no transformer of its own.
 */
@IFMLLoadingPlugin.Name(Reference.NAME)
@IFMLLoadingPlugin.MCVersion("1.7.10")
public class MixinLoadEarly implements IFMLLoadingPlugin, IEarlyMixinLoader {

    @Override
    public String[] getASMTransformerClass() {
        return new String[0];
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList(Reference.MIXIN_CONFIG_EARLY);
    }
}
