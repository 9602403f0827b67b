/*
 * Supplies an array of aspects for implementers to expose.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import thaumcraft.api.aspects.Aspect;

public interface INeedAllowedAspect {

    Aspect[] getAllowedAspect();
}
