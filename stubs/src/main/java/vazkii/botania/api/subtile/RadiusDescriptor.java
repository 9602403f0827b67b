// Stand-in for Botania's RadiusDescriptor: the area a flower works in, shown when the flower is looked at.
package vazkii.botania.api.subtile;

import net.minecraft.util.ChunkCoordinates;

public abstract class RadiusDescriptor {
    public final ChunkCoordinates subtileCoords;

    public RadiusDescriptor(ChunkCoordinates subtileCoords) {
        this.subtileCoords = subtileCoords;
    }

    /** A square of range blocks each way around the flower. */
    public static class Square extends RadiusDescriptor {
        public final int range;

        public Square(ChunkCoordinates subtileCoords, int range) {
            super(subtileCoords);
            this.range = range;
        }
    }
}
