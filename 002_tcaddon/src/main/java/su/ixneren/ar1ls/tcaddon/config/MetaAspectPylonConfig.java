/*
 * Config list of aspect pylon entries, with two defaults built from five numbers each and a lazily
 * loaded shared instance.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.aspectPylon.MetaAspectPylonObject;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "metaAspectPylon")
public class MetaAspectPylonConfig extends MetaListConfig<MetaAspectPylonObject> {

    private static final AtomicReference<Object> instance = new AtomicReference<Object>();

    @Override
    protected List<MetaAspectPylonObject> createDefault() {
        return Arrays.asList(
            MetaAspectPylonObject.of(5D, 5, 20D, 5D, 100D),
            MetaAspectPylonObject.of(10D, 10, 20D, 10D, 100D)
        );
    }

    public static MetaAspectPylonConfig getInstance() {
        Object value = instance.get();

        if (value == null) {
            synchronized (instance) {
                value = instance.get();

                if (value == null) {
                    MetaAspectPylonConfig actualValue = MetaConfigUtils.get(MetaAspectPylonConfig.class);
                    // When the loader returns null, the reference itself is stored as a marker, so
                    // the lookup is not retried and later calls see a non-null value and skip the
                    // lock.
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }

        // The marker is turned back into null here, so callers must handle a missing config.
        return (MetaAspectPylonConfig) (value == instance ? null : value);
    }
}
