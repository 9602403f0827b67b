package su.ixneren.ar1ls.tcaddon.interfaces.ae;

import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IItemBuffer;

/**
 * Combines cache, output slots and buffer behind one ME connection.
 */
public interface IAETileWithCache extends IAEDropCache, IAEDropItem, IItemBuffer, IAEDropBuffer {
}
