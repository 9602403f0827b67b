// Stand-in for AE2's appeng.api.parts.PartItemStack: why a part's item is asked for.
package appeng.api.parts;

public enum PartItemStack {
    Pick, Break, Network, Wrench
}
