/*
 * Config list of backpack layouts with three defaults, fetched through one lazily loaded instance.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.backpack.MetaBackpackObject;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "metaBackpackConfig")
public class MetaBackpackConfig extends MetaListConfig<MetaBackpackObject> {

    private static final AtomicReference<Object> instance = new AtomicReference<Object>();

    @Override
    protected List<MetaBackpackObject> createDefault() {
        // The second and third defaults match in their first ten values and differ only in the
        // last three; the first differs from the second in its third and fourth values.
        return Arrays.asList(
            MetaBackpackObject.of(39, 174, 24, 9, 12, 12, 8, "textures/gui/chest.png", 238, 256, 0, 0, 0),
            MetaBackpackObject.of(39, 174, 108, 50, 12, 12, 8, "textures/gui/chest.png", 238, 256, 0, 0, 0),
            MetaBackpackObject.of(39, 174, 108, 50, 12, 12, 8, "textures/gui/chest.png", 238, 256, 3, -20, 10)
        );
    }

    public static MetaBackpackConfig getInstance() {
        Object value = instance.get();

        if (value == null) {
            // Only one thread runs the load; the value is read again under the lock because
            // another thread may have stored it while this one waited.
            synchronized (instance) {
                value = instance.get();

                if (value == null) {
                    MetaBackpackConfig actualValue = MetaConfigUtils.get(MetaBackpackConfig.class);
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }

        return (MetaBackpackConfig) (value == instance ? null : value);
    }
}
