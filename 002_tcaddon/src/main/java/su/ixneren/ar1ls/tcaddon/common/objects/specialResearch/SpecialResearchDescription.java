package su.ixneren.ar1ls.tcaddon.common.objects.specialResearch;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A description added by script for one research key.
 */
@Data
@AllArgsConstructor(staticName = "of")
public class SpecialResearchDescription {

    String key;
    String description;

    /**
     * Exact, case-sensitive match on the research key.
     */
    public boolean haveRecipe(String key) {
        return this.key.equals(key);
    }
}
