/*
 * Combines the aspect buffer and transfer mode, without the allowed-aspect list that input has.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.tc;

public interface ICanOutputAspect extends IHaveAspectBuffer, IHaveTransferMode {
}
