/*
 * Lets scripts register Lens Extrapolator recipes. addRecipe converts the script's item stacks,
 * parses the aspect string, builds one MetaLensExtrapolatorRecipe and hands it to
 * MineTweakerAPI.apply inside an undoable action. The action owns that single recipe object: it
 * adds the object to RecipeManager.lensExtrapolator on apply and removes the same object on undo,
 * so an undo takes back exactly what was added.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.lensExtrapolator;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.api.ThaumcraftTweakerApi;
import su.ixneren.ar1ls.tcaddon.common.objects.lensExtrapolator.MetaLensExtrapolatorRecipe;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.magicTransformer.ZenLensExtrapolator")
public class ZenLensExtrapolator {

    @ZenMethod
    public static void addRecipe(IItemStack inputItem,
                                 int craftTime,
                                 String aspect,
                                 IItemStack outputItem){

        // The aspect text goes through parseAspectsToPrimary, so the recipe holds whatever that
        // parse yields rather than the raw string.
        MetaLensExtrapolatorRecipe metaLensExtrapolatorRecipe = MetaLensExtrapolatorRecipe.of(
                TweakerHelper.toStack(inputItem),
                craftTime,
                ThaumcraftTweakerApi.parseAspectsToPrimary(aspect),
                TweakerHelper.toStack(outputItem)
        );

        // Registering through an action rather than directly lets MineTweaker log it with describe
        // and reverse it later with undo.
        MineTweakerAPI.apply(new AddLensExtrapolatorRecipeAction(metaLensExtrapolatorRecipe));

    }

    private static class AddLensExtrapolatorRecipeAction implements IUndoableAction {

        private final MetaLensExtrapolatorRecipe recipe;

        public AddLensExtrapolatorRecipeAction(MetaLensExtrapolatorRecipe recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.lensExtrapolator.add(this.recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            // Removes the instance held in the field, which is the very object apply added.
            RecipeManager.lensExtrapolator.remove(this.recipe);
        }

        @Override
        public String describe() {
            return "Adding Lens Extrapolator Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Lens Extrapolator Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }
}
