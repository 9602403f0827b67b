/*
 * Marks a tile with an item buffer that also connects to ME.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IItemBuffer;

public interface IAEDropBuffer extends IItemBuffer, ITileMEConnect {
}
