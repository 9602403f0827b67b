// Stand-in for AE2's IGridNode: a machine's place in an ME grid (made by its AENetworkProxy).
package appeng.api.networking;

public interface IGridNode {
}
