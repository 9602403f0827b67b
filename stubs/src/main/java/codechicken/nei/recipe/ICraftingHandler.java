// Stand-in for NEI's ICraftingHandler: a handler asked for the recipes that make something; it answers with
// a new handler holding the recipes found.
package codechicken.nei.recipe;

public interface ICraftingHandler {
    /**
     * NEI's ICraftingHandler also has the drawing and input methods.
     */
    ICraftingHandler getRecipeHandler(String outputId, Object... results);

    int numRecipes();
}
