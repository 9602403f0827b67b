// Stand-in for Thaumcraft 4's ResearchCategories: the registered research, looked up by key.
package thaumcraft.api.research;

import java.util.HashMap;
import java.util.Map;

public class ResearchCategories {
    static final Map<String, ResearchItem> research = new HashMap<>();

    /** The research registered under the key, or null. */
    public static ResearchItem getResearch(String key) {
        return research.get(key);
    }
}
