// Stand-in for Botania's SubTileSignature: what a registered subtile shows as an item (name, icon, lore).
package vazkii.botania.api.subtile.signature;

public interface SubTileSignature {
}
