// Stand-in for AE2's TileEventType: the tile events AE dispatches to @TileEvent methods.
package appeng.tile.events;

public enum TileEventType {
    /**
     * Only the world NBT events; AE2 also has tick and network ones.
     */
    WORLD_NBT_READ, WORLD_NBT_WRITE
}
