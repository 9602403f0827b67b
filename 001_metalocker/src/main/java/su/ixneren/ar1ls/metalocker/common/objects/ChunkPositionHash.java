package su.ixneren.ar1ls.metalocker.common.objects;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Позиция чанка в измерении. Хэш строится по значениям, поэтому его int служит ключом карт чанков.
 */
@Getter @EqualsAndHashCode @ToString
@AllArgsConstructor(staticName = "of")
public class ChunkPositionHash {
    /**
     * All three fields enter equals and hashCode, so the same chunk X and Z in another dimension
     * is a different key.
     */
    private final String dimensionName;
    private final int chunkX;
    private final int chunkZ;
}
