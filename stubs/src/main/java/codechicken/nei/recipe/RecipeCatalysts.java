// Stand-in for NEI's (GTNH) RecipeCatalysts: the catalysts of each recipe handler, by handler id.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeCatalysts {
    private static final Map<String, List<CatalystInfo>> catalysts = new HashMap<>();

    public static void addRecipeCatalyst(String handlerId, CatalystInfo catalystInfo) {
        catalysts.computeIfAbsent(handlerId, k -> new ArrayList<>()).add(catalystInfo);
    }

    public static List<CatalystInfo> getRecipeCatalysts(String handlerId) {
        return catalysts.getOrDefault(handlerId, new ArrayList<>());
    }
}
