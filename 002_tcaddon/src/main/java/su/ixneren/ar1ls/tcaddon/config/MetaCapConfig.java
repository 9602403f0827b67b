/*
 * Config list of cap entries with two defaults, loaded once and shared through getInstance.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaCapObject;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "metaCap")
public class MetaCapConfig extends MetaListConfig<MetaCapObject> {

    private static final AtomicReference<Object> instance = new AtomicReference<Object>();

    @Override
    protected List<MetaCapObject> createDefault() {
        // The two defaults differ in their names and in the float, 0.7 against 1.0; both use 10
        // for the last value.
        return Arrays.asList(
            MetaCapObject.of("MetaCapOne", "MetaCapOneTexture", "MetaCapOne", 0.7F, 10),
            MetaCapObject.of("MetaCapTwo", "MetaCapTwoTexture", "MetaCapTwo", 1.0F, 10)
        );
    }

    public static MetaCapConfig getInstance() {
        Object value = instance.get();

        if (value == null) {
            synchronized (instance) {
                value = instance.get();

                if (value == null) {
                    MetaCapConfig actualValue = MetaConfigUtils.get(MetaCapConfig.class);
                    // A null result from the loader is cached as the reference itself, so a
                    // missing config costs one lookup and getInstance keeps returning null for it.
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }

        return (MetaCapConfig) (value == instance ? null : value);
    }
}
