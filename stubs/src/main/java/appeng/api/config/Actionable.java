// Stand-in for Applied Energistics 2's appeng.api.config.Actionable: do it, or only report what would happen.
package appeng.api.config;

public enum Actionable {
    MODULATE, SIMULATE
}
