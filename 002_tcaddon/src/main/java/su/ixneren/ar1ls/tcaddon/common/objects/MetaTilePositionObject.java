package su.ixneren.ar1ls.tcaddon.common.objects;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A block position. Equal coordinates are equal, so positions can be kept in sets and used as map
 * keys.
 */
@Data
@AllArgsConstructor(staticName = "of")
public class MetaTilePositionObject {
    /**
     * Positions are made through of(x, y, z). The fields never change, so a stored key keeps its
     * hash.
     */
    private final int x;
    private final int y;
    private final int z;
}
