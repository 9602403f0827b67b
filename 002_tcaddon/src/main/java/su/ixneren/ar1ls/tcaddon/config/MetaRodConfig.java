/*
 * Holds the list of rod entries, each made by MetaRodObject.of. It hands out one cached instance
 * through getInstance, using the same double-checked pattern as the other config classes shown.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaRodObject;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "metaWand")
public class MetaRodConfig extends MetaListConfig<MetaRodObject> {
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    protected List<MetaRodObject> createDefault() {
        // The two defaults differ only in their names and in the fourth argument, 10000 versus
        // 100000, and the list is fixed-size.
        return Arrays.asList(
            MetaRodObject.of("MetaCapOne","MetaCapOneTexture","MetaRodOne", 10000, true, 10 ),
            MetaRodObject.of("MetaCapTwo","MetaCapTwoTexture","MetaRodTwo", 100000, true, 10)
        );
    }

    public static MetaRodConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                // Rechecked under the lock so that two threads racing past the first check call
                // MetaConfigUtils.get only once.
                if (value == null) {
                    MetaRodConfig actualValue = MetaConfigUtils.get(MetaRodConfig.class);
                    value = (actualValue == null) ? instance : actualValue;
                    instance.set(value);
                }
            }
        }
        return (value == instance) ? null : (MetaRodConfig) value;
    }
}
