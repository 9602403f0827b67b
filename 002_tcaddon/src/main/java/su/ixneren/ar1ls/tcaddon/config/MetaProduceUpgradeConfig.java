/*
 * Holds the list of produce upgrades, each built with MetaBaseUpgrade.of from a name, a type and a
 * number. It exposes one shared instance through getInstance. That instance is fetched once from
 * MetaConfigUtils and then cached for the life of the class.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "produceUpgradeConfig")
public class MetaProduceUpgradeConfig extends MetaListConfig<MetaBaseUpgrade> {
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    @Override
    protected List<MetaBaseUpgrade> createDefault() {
        // Arrays.asList gives a fixed-size list, so adding or removing entries throws
        // UnsupportedOperationException. The nine defaults cover four types, and the number rises
        // with each level.
        return Arrays.asList(
            MetaBaseUpgrade.of("efficiency_1", "EFFICIENCY", 30),
            MetaBaseUpgrade.of("efficiency_2", "EFFICIENCY", 60),
            MetaBaseUpgrade.of("speed_1", "SPEED", 30),
            MetaBaseUpgrade.of("speed_2", "SPEED", 60),
            MetaBaseUpgrade.of("stack_1", "STACK", 16),
            MetaBaseUpgrade.of("stack_2", "STACK", 64),
            MetaBaseUpgrade.of("smelt_1", "SMELT", 16),
            MetaBaseUpgrade.of("smelt_2", "SMELT", 64),
            MetaBaseUpgrade.of("smelt_3", "SMELT", 128)
        );
    }

    public static MetaProduceUpgradeConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    MetaProduceUpgradeConfig actualValue = MetaConfigUtils.get(MetaProduceUpgradeConfig.class);
                    // When the lookup gives null, the reference itself is stored as a marker, so
                    // later calls skip the lookup and still return null.
                    value = (actualValue == null) ? instance : actualValue;
                    instance.set(value);
                }
            }
        }
        return (value == instance) ? null : (MetaProduceUpgradeConfig) value;
    }
}
