package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import java.util.function.Supplier;

/**
 * One constant per adapter class; scripts name the constant, and the adapter upgrade's damage is
 * its ordinal.
 */
public enum MetaFlowerTypeEnum {
    GENERATING(GeneratingAdapter::new),
    GENERATING_LIQUIDS(GeneratingLiquidsAdapter::new),
    PASSIVE(PassiveAdapter::new);

    private final Supplier<Adapter> adapter;

    MetaFlowerTypeEnum(Supplier<Adapter> adapter) {
        this.adapter = adapter;
    }

    /**
     * A new adapter on every call, so each one copies the config as it stands when it is made.
     */
    public Adapter getAdapter() {
        return adapter.get();
    }
}
