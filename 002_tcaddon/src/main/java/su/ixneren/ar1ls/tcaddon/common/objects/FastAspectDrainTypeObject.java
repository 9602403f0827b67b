/*
 * Enumerates two drain kinds, LIQUID and KNOWLEDGE, with no data or behavior of their own.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

public enum FastAspectDrainTypeObject {
    LIQUID,
    KNOWLEDGE
}
