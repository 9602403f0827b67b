package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;

import thaumcraft.api.aspects.Aspect;

/**
 * Aspect storage with a capacity limit.
 */
public interface IHaveAspectBuffer {

    FastAspectList getAspectMap();

    double getAspectLimit();

    /**
     * Takes amount of the aspect from the buffer when it holds that much; takes nothing and gives
     * false when it holds less.
     */
    default boolean spendAspect(Aspect aspect, double amount) {
        final double stored = getAspectMap().getDouble(aspect);
        if (stored < amount) return false;
        getAspectMap().put(aspect, stored - amount);
        return true;
    }

}
