/*
 * Holds a sword name, a dimension name and three int arrays, all built through the static of
 * factory, and matches a dimension by name with haveRecipe.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror;

import lombok.Data;

@Data
public class MetaDimensionConquerorObject {

    String swordName;
    String dimensionName;
    int[] levels;
    int[] amplifier;
    int[] killsToUp;

    /**
     * Exact, case-sensitive match: a null argument gives false, but a null dimensionName field
     * throws NullPointerException.
     */
    public boolean haveRecipe(String dimensionName) {
        return this.dimensionName.equals(dimensionName);
    }

    private MetaDimensionConquerorObject(
        String swordName,
        String dimensionName,
        int[] levels,
        int[] amplifier,
        int[] killsToUp
    ) {
        this.swordName = swordName;
        this.dimensionName = dimensionName;
        // The three arrays are stored by reference and not copied, so later changes made by the
        // caller show through the getters.
        this.levels = levels;
        this.amplifier = amplifier;
        this.killsToUp = killsToUp;
    }

    public static MetaDimensionConquerorObject of(
        String swordName,
        String dimensionName,
        int[] levels,
        int[] amplifier,
        int[] killsToUp
    ) {
        return new MetaDimensionConquerorObject(
            swordName,
            dimensionName,
            levels,
            amplifier,
            killsToUp
        );
    }
}
