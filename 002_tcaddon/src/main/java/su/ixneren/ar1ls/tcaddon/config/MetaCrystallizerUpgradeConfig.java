/*
 * Config list of crystallizer upgrades, each a name, a type string and a number, served through a
 * lazily created single instance.
 */
package su.ixneren.ar1ls.tcaddon.config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.config.MetaListConfig;
import su.ixneren.lib.api.config.annotations.MetaConfig;

@MetaConfig(dir = "metathaumcraft", name = "crystallizerUpgradeConfig")
public class MetaCrystallizerUpgradeConfig extends MetaListConfig<MetaBaseUpgrade> {

    private static final AtomicReference<Object> instance = new AtomicReference<Object>();

    @Override
    protected List<MetaBaseUpgrade> createDefault() {
        // Ten defaults: one ENCHANTED entry at 100, then three tiers each of SPEED,
        // LIQUID_DISCOUNT and ASPECT_DISCOUNT at 35, 65 and 100, named with suffixes _1 to _3 in
        // the same order.
        return Arrays.asList(
            MetaBaseUpgrade.of("enchanted", "ENCHANTED", 100),
            MetaBaseUpgrade.of("speed_1", "SPEED", 35),
            MetaBaseUpgrade.of("speed_2", "SPEED", 65),
            MetaBaseUpgrade.of("speed_3", "SPEED", 100),
            MetaBaseUpgrade.of("liquidDiscount_1", "LIQUID_DISCOUNT", 35),
            MetaBaseUpgrade.of("liquidDiscount_2", "LIQUID_DISCOUNT", 65),
            MetaBaseUpgrade.of("liquidDiscount_3", "LIQUID_DISCOUNT", 100),
            MetaBaseUpgrade.of("aspectDiscount_1", "ASPECT_DISCOUNT", 35),
            MetaBaseUpgrade.of("aspectDiscount_2", "ASPECT_DISCOUNT", 65),
            MetaBaseUpgrade.of("aspectDiscount_3", "ASPECT_DISCOUNT", 100)
        );
    }

    public static MetaCrystallizerUpgradeConfig getInstance() {
        // This unlocked read serves every call after the first; the lock is taken only while
        // nothing has been stored yet.
        Object value = instance.get();

        if (value == null) {
            synchronized (instance) {
                value = instance.get();

                if (value == null) {
                    MetaCrystallizerUpgradeConfig actualValue = MetaConfigUtils.get(MetaCrystallizerUpgradeConfig.class);
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }

        // Returns null when the loader found nothing, since the stored marker is the reference
        // rather than a config.
        return (MetaCrystallizerUpgradeConfig) (value == instance ? null : value);
    }
}
