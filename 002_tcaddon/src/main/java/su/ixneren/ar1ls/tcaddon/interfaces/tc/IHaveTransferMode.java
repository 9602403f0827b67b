/*
 * Exposes one transfer-type object.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectDrainTypeObject;

public interface IHaveTransferMode {

    FastAspectDrainTypeObject getAspectTransferType();

}
