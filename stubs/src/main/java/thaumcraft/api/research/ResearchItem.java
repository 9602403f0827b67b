// Stand-in for Thaumcraft 4's ResearchItem: one research, known by its key once registered; getText() is the
// line the research browser shows under its name.
package thaumcraft.api.research;

import net.minecraft.util.StatCollector;

public class ResearchItem {
    public final String key;

    public ResearchItem(String key) {
        this.key = key;
    }

    public ResearchItem registerResearchItem() {
        ResearchCategories.research.put(key, this);
        return this;
    }

    public String getText() {
        return StatCollector.func_74838_a("tc.research_text." + key);
    }
}
