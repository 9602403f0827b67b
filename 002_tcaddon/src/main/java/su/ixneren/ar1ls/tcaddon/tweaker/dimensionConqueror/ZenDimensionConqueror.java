/*
 * Registers a script method that adds a dimension conqueror entry to RecipeManager's shared
 * dimensionConqueror collection. The entry is built through MetaDimensionConquerorObject.of from a
 * sword name, a dimension name and three int arrays. That object is wrapped in an undoable
 * MineTweaker action. apply adds the object and undo removes it again.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.dimensionConqueror;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror.MetaDimensionConquerorObject;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.dimensionConqueror.ZenDimensionConqueror")
public class ZenDimensionConqueror {

    @ZenMethod
    public static void addRecipe(String swordName, String dimensionName, int[] levels, int[] amplifier, int[] killsToUp) {
        // The three arrays go to MetaDimensionConquerorObject.of as they are; no length or range
        // check happens here.
        MineTweakerAPI.apply(new AddZenDimensionConquerorRecipeAction(MetaDimensionConquerorObject.of(swordName, dimensionName, levels, amplifier, killsToUp)));
    }

    private static class AddZenDimensionConquerorRecipeAction implements IUndoableAction {
        /**
         * The single object both apply and undo pass to the collection, so undo targets what apply
         * added.
         */
        private final MetaDimensionConquerorObject recipe;

        public AddZenDimensionConquerorRecipeAction(MetaDimensionConquerorObject recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.dimensionConqueror.add(recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.dimensionConqueror.remove(recipe);
        }

        @Override
        public String describe() {
            return "Adding Dimension Conqueror Recipe: " + recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Dimension Conqueror Craft Recipe: " + recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            // Null key: this action does not replace any other queued action.
            return null;
        }
    }
}
