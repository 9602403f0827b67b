// Stand-in for MixinBooterLegacy's ILateMixinLoader: names the mixin configs applied after mods load.
package io.github.tox1cozz.mixinbooterlegacy;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();
}
