/*
 * Holds a list of Scroll entries, each with a warp type, an add-or-remove flag, an amount and a
 * name, and caches one instance through getInstance. A lookup that returns null is cached as the
 * reference itself, so getInstance returns null from then on.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AllArgsConstructor;
import lombok.Data;

import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "scrollConfig")
public class MetaScrollsConfig extends MetaListConfig<MetaScrollsConfig.Scroll> {
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    protected List<Scroll> createDefault() {
        return Arrays.asList(
            Scroll.of("TEMP", true , 100, "test"),
            Scroll.of("PERM", false, 100, null )
        );
    }

    public static MetaScrollsConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    MetaScrollsConfig actualValue = MetaConfigUtils.get(MetaScrollsConfig.class);
                    value = (actualValue == null) ? instance : actualValue;
                    instance.set(value);
                }
            }
        }
        return (value == instance) ? null : (MetaScrollsConfig) value;
    }

    /**
     * Lombok generates getters, setters, equals, hashCode and toString. It also generates a static
     * factory named of that takes the four fields in declaration order.
     */
    @Data
    @AllArgsConstructor(staticName = "of")
    public static class Scroll {
        String warpType;
        boolean warpAddOrRem;
        int warpAmount;
        String name;
    }
}
