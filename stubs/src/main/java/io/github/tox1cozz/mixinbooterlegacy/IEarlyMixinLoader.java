// Stand-in for MixinBooterLegacy's IEarlyMixinLoader: names the mixin configs applied with the coremods.
package io.github.tox1cozz.mixinbooterlegacy;

import java.util.List;

public interface IEarlyMixinLoader {
    List<String> getMixinConfigs();
}
