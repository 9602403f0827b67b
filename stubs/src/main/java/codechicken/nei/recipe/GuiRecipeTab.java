// Stand-in for NEI's (GTNH) GuiRecipeTab: the tab infos mods hand in, by handler id.
package codechicken.nei.recipe;

import java.util.HashMap;

public class GuiRecipeTab {
    public static final HashMap<String, HandlerInfo> handlerAdderFromIMC = new HashMap<>();
}
