/*
 * Registers one mixin config, mixins.late.metalocker.json, with the mixin booter's late-loading
 * hook through the @LateMixin annotation and ILateMixinLoader.
 */
package su.ixneren.ar1ls.metalocker;

import io.github.tox1cozz.mixinbooterlegacy.ILateMixinLoader;
import io.github.tox1cozz.mixinbooterlegacy.LateMixin;

import java.util.Collections;
import java.util.List;

@LateMixin
public class MixinLoadLate implements ILateMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins.late.metalocker.json");
    }
}
