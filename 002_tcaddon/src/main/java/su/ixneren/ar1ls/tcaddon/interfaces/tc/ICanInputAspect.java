/*
 * Combines the aspect buffer, allowed-aspect list and transfer mode, adding nothing itself.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.tc;

public interface ICanInputAspect extends IHaveAspectBuffer, INeedAllowedAspect, IHaveTransferMode {

}
