// Stand-in for NEI's IUsageHandler: a handler asked for the recipes that use something; it answers with a
// new handler holding the recipes found.
package codechicken.nei.recipe;

public interface IUsageHandler {
    /**
     * NEI's IUsageHandler also has the drawing and input methods.
     */
    IUsageHandler getUsageHandler(String inputId, Object... ingredients);

    int numRecipes();
}
