/*
 * Config list of dimension conqueror items, each a pair of strings, with a cached instance.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror.MetaDimensionConquerorItemObject;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "metaDimensionConqueror")
public class MetaDimensionItem extends MetaListConfig<MetaDimensionConquerorItemObject> {

    private static final AtomicReference<Object> instance = new AtomicReference<Object>();

    @Override
    protected List<MetaDimensionConquerorItemObject> createDefault() {
        // Two defaults pair a name with a lowercase key: SafariBlade with safari and Dungeon with
        // dungeon.
        return Arrays.asList(
            MetaDimensionConquerorItemObject.of("SafariBlade", "safari"),
            MetaDimensionConquerorItemObject.of("Dungeon", "dungeon")
        );
    }

    public static MetaDimensionItem getInstance() {
        Object value = instance.get();

        if (value == null) {
            synchronized (instance) {
                // Reading again inside the lock stops two threads that both saw null from each
                // calling the loader.
                value = instance.get();

                if (value == null) {
                    MetaDimensionItem actualValue = MetaConfigUtils.get(MetaDimensionItem.class);
                    // If the loader yields null, the reference is stored in its place, so the load
                    // is never repeated and the method returns null from then on.
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }

        return (MetaDimensionItem) (value == instance ? null : value);
    }
}
