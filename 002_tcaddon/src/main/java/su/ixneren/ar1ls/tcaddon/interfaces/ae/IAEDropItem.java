/*
 * Joins stack comparison, an ME connection and the output-slot marker in one type.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IHaveOutputSlots;

public interface IAEDropItem extends IItemStackEquals, ITileMEConnect, IHaveOutputSlots {
}
