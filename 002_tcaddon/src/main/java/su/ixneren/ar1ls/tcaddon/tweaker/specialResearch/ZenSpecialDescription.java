/*
 * Lets scripts register a special research description under a string key, with undo support.
 * addDesc builds the description and passes an undoable action to MineTweakerAPI.apply, which runs
 * apply to add it to RecipeManager; undo removes the same object again.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.specialResearch;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.specialResearch.SpecialResearchDescription;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.metathaumcraft.specialDescription")
public class ZenSpecialDescription {

    // mods.metathaumcraft.specialDescription.addDesc(key, description);
    @ZenMethod
    public static void addDesc(String key, String desc) {
        MineTweakerAPI.apply(new AddSpecialDescriptionAction(SpecialResearchDescription.of(key, desc)));
    }

    private static class AddSpecialDescriptionAction implements IUndoableAction {
        /**
         * The single description built in addDesc is held here and passed to both the add and the
         * remove call.
         */
        private final SpecialResearchDescription recipe;

        public AddSpecialDescriptionAction(SpecialResearchDescription recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.addSpecialDescription(recipe);
        }

        @Override
        public boolean canUndo() {
            // Undo is always allowed because the stored description is all that
            // removeSpecialDescription needs to reverse the add.
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.removeSpecialDescription(recipe);
        }

        @Override
        public String describe() {
            return "Adding Magic Transformer Craft Recipe: " + recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Magic Transformer Craft Recipe: " + recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            // Returning null gives the action no override key.
            return null;
        }
    }
}
