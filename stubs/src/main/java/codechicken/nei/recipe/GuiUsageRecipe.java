// Stand-in for NEI's GuiUsageRecipe: the registered usage handlers, and the recipe screen opened for an input
// with the handlers that found recipes using it. Nothing is drawn.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class GuiUsageRecipe extends GuiScreen {
    public static final List<IUsageHandler> usagehandlers = new ArrayList<>();
    public final List<IUsageHandler> currenthandlers;

    public GuiUsageRecipe(List<IUsageHandler> handlers) {
        currenthandlers = handlers;
    }

    public static void registerUsageHandler(IUsageHandler handler) {
        usagehandlers.add(handler);
    }

    /** Asks every handler for the recipes using the input; opens the screen if any has some, else answers false. */
    public static boolean openRecipeGui(String inputId, Object... ingredients) {
        List<IUsageHandler> handlers = new ArrayList<>();
        for (IUsageHandler handler : usagehandlers) {
            IUsageHandler found = handler.getUsageHandler(inputId, ingredients);
            if (found.numRecipes() > 0) handlers.add(found);
        }
        if (handlers.isEmpty()) return false;
        Minecraft.func_71410_x().func_147108_a(new GuiUsageRecipe(handlers));
        return true;
    }
}
