/*
 * Joins an output buffer and inventory node with an ME connection and stack comparison.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IHasBuffer;

public interface ITileMEInvConnectPull extends IHasBuffer, ITileMEConnect, IItemStackEquals {
}
