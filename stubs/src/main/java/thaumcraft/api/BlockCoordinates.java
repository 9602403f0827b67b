// Stand-in for Thaumcraft 4's thaumcraft.api.BlockCoordinates: a block position.
package thaumcraft.api;

public class BlockCoordinates {
    public int x;
    public int y;
    public int z;

    public BlockCoordinates(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
