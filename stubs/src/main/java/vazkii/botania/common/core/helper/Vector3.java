// Stand-in for Botania's Vector3: a mutable 3D vector for particle and mana-burst paths.
package vazkii.botania.common.core.helper;

import net.minecraft.tileentity.TileEntity;

public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {
    }

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The centre of the tile's block. */
    public static Vector3 fromTileEntity(TileEntity tile) {
        // Botania's fromTileEntity gives the block corner, and fromTileEntityCenter adds 0.5; this
        // stub adds 0.5 here.
        return new Vector3(tile.field_145851_c + 0.5, tile.field_145848_d + 0.5, tile.field_145849_e + 0.5);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3 && ((Vector3) o).x == x && ((Vector3) o).y == y && ((Vector3) o).z == z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        return "Vector3(" + x + ", " + y + ", " + z + ")";
    }
}
