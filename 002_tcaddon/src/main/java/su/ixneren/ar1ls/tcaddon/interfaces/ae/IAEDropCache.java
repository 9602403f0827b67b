package su.ixneren.ar1ls.tcaddon.interfaces.ae;

/**
 * Long-count cache that can reach an ME network.
 */
public interface IAEDropCache extends IAECache, ITileMEConnect {
}
