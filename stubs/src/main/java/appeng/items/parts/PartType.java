// Stand-in for AE2's appeng.items.parts.PartType: the kinds of multipart items (a few of them).
package appeng.items.parts;

public enum PartType {
    InvalidType, CableGlass, ImportBus, ExportBus, StorageBus, Terminal, Interface
}
