/*
 * Registers a script method that adds an improved crystallizer recipe to RecipeManager's shared
 * improvedCrystallizer collection. The script gives an input stack, two aspect strings and an
 * output stack. The two strings are parsed in different ways by ThaumcraftTweakerApi: aspect
 * through parseAspects, and aspectLiquid through parseAspectsToPrimary. Everything is combined
 * into one MetaImprovedCrystallizerRecipe. An undoable action adds that recipe on apply and
 * removes the same instance on undo.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.improvedCrystallizer;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.api.ThaumcraftTweakerApi;
import su.ixneren.ar1ls.tcaddon.common.objects.improvedCrystallizer.MetaImprovedCrystallizerRecipe;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.magicTransformer.ZenImprovedCrystallizer")
public class ZenImprovedCrystallizer {

    @ZenMethod
    public static void addRecipe(IItemStack inputItem, String aspect, String aspectLiquid, IItemStack outputItem) {
        // All parsing and stack conversion happen here, when the script runs, not inside the
        // action. A malformed aspect string therefore fails at the script call, before anything
        // reaches the recipe collection.
        MetaImprovedCrystallizerRecipe improvedCrystallizerRecipe = MetaImprovedCrystallizerRecipe.of(TweakerHelper.toStack(inputItem), ThaumcraftTweakerApi.parseAspects(aspect), ThaumcraftTweakerApi.parseAspectsToPrimary(aspectLiquid), TweakerHelper.toStack(outputItem));
        MineTweakerAPI.apply(new AddZenImprovedCrystallizerRecipeAction(improvedCrystallizerRecipe));
    }

    private static class AddZenImprovedCrystallizerRecipeAction implements IUndoableAction {

        /**
         * Shared by apply and undo, so undo removes exactly the recipe apply added.
         */
        private final MetaImprovedCrystallizerRecipe recipe;

        public AddZenImprovedCrystallizerRecipeAction(MetaImprovedCrystallizerRecipe recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.improvedCrystallizer.add(recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            // Only this action's recipe is removed; other recipes with the same input stay in the
            // collection.
            RecipeManager.improvedCrystallizer.remove(recipe);
        }

        @Override
        public String describe() {
            return "Adding Improved Crystallizer Craft Recipe: " + recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Improved Crystallizer Craft Recipe: " + recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            // Null key: no other action is replaced by this one.
            return null;
        }
    }
}
