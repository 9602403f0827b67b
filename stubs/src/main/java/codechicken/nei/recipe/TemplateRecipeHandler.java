// Stand-in for NEI's TemplateRecipeHandler: the base of recipe handlers. Asked for an output or an input, NEI
// makes a new handler of the same class and has it load the matching recipes into arecipes; "item" ids carry
// an ItemStack and go to the stack forms. Drawing is a no-op.
package codechicken.nei.recipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import codechicken.nei.PositionedStack;

import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler {
    public ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();

    public TemplateRecipeHandler() {
        loadTransferRects();
    }

    /** One recipe of the page: its result and its ingredients, placed. */
    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }
    }

    /** A screen area that, clicked, shows the recipes of an output id. */
    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    public void loadTransferRects() {
    }

    public TemplateRecipeHandler newInstance() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a new " + getClass().getName(), e);
        }
    }

    @Override
    public ICraftingHandler getRecipeHandler(String outputId, Object... results) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadCraftingRecipes(outputId, results);
        return handler;
    }

    @Override
    public IUsageHandler getUsageHandler(String inputId, Object... ingredients) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadUsageRecipes(inputId, ingredients);
        return handler;
    }

    @Override
    public int numRecipes() {
        return arecipes.size();
    }

    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item")) loadCraftingRecipes((ItemStack) results[0]);
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    public void loadUsageRecipes(String inputId, Object... ingredients) {
        if (inputId.equals("item")) loadUsageRecipes((ItemStack) ingredients[0]);
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }

    public int recipiesPerPage() {
        return 2;
    }

    public void drawBackground(int recipe) {
    }

    public void drawExtras(int recipe) {
    }

    public void drawProgressBar(int x, int y, int tx, int ty, int w, int h, int ticks, int direction) {
    }
}
