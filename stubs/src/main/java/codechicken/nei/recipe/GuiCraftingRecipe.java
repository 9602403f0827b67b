// Stand-in for NEI's GuiCraftingRecipe: the registered recipe handlers, and the recipe screen opened for an
// output id with the handlers that found recipes for it. Nothing is drawn.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class GuiCraftingRecipe extends GuiScreen {
    public static final List<ICraftingHandler> craftinghandlers = new ArrayList<>();
    public final List<ICraftingHandler> currenthandlers;

    public GuiCraftingRecipe(List<ICraftingHandler> handlers) {
        currenthandlers = handlers;
    }

    public static void registerRecipeHandler(ICraftingHandler handler) {
        craftinghandlers.add(handler);
    }

    /** Asks every handler for the output's recipes; opens the screen if any has some, else answers false. */
    public static boolean openRecipeGui(String outputId, Object... results) {
        List<ICraftingHandler> handlers = new ArrayList<>();
        for (ICraftingHandler handler : craftinghandlers) {
            ICraftingHandler found = handler.getRecipeHandler(outputId, results);
            if (found.numRecipes() > 0) handlers.add(found);
        }
        if (handlers.isEmpty()) return false;
        Minecraft.func_71410_x().func_147108_a(new GuiCraftingRecipe(handlers));
        return true;
    }
}
