package su.ixneren.ar1ls.tcaddon;

import io.github.tox1cozz.mixinbooterlegacy.ILateMixinLoader;
import io.github.tox1cozz.mixinbooterlegacy.LateMixin;

import java.util.Collections;
import java.util.List;

/**
 * Hands MixinBooterLegacy the late mixin config: the mixins into Thaumcraft, ModTweaker and NEI,
 * applied once the mods are loaded.
 */
@LateMixin
public class MixinLoadLate implements ILateMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList(Reference.MIXIN_CONFIG_LATE);
    }
}
