// Stand-in for AE2's Actionable: whether a storage operation is done (MODULATE) or only tried (SIMULATE).
package appeng.api.config;

public enum Actionable {
    MODULATE, SIMULATE
}
