package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;

/**
 * Aspect storage with a capacity limit.
 */
public interface IHaveAspectBuffer {

    FastAspectList getAspectMap();

    double getAspectLimit();

}
