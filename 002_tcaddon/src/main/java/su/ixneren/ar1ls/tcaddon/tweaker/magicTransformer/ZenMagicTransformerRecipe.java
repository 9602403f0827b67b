/*
 * Lets scripts add and remove Magic Transformer recipes. addRecipe converts the inputs and output
 * to stacks and wraps the aspect array as a list. It packs these with the mana, blood and time
 * values into one recipe object and applies it through an undoable action that adds it to
 * RecipeManager. removeRecipe instead applies an action that asks RecipeManager to remove recipes
 * by their output stack.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.magicTransformer;

import java.util.Arrays;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.magicTransformer.ZenMagicTransformerRecipe")
public class ZenMagicTransformerRecipe {

    @ZenMethod
    public static void addRecipe(IItemStack[] inputItems, int manaAmount, MagicTransformerCraftRecipeObject.Aspects[] aspectsList, int bloodAmount, IItemStack outputItem, int craftTime){
        MagicTransformerCraftRecipeObject recipeObject = MagicTransformerCraftRecipeObject.of(
                TweakerHelper.toStacks(inputItems),
                manaAmount,
                Arrays.asList(aspectsList),
                bloodAmount,
                TweakerHelper.toStack(outputItem),
                craftTime
        );

        // Applying through MineTweakerAPI runs the action's apply and records the action so it can
        // be undone later.
        MineTweakerAPI.apply(new AddMagicTransformerRecipeAction(recipeObject));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack outputItem){
        // Only the output item is passed, so which recipes go is decided by how
        // RecipeManager.removeRecipeByOutput matches that stack.
        MineTweakerAPI.apply(new RemoveMagicTransformerRecipeAction(outputItem));
    }

    private static class AddMagicTransformerRecipeAction implements IUndoableAction {

        private final MagicTransformerCraftRecipeObject recipe;

        public AddMagicTransformerRecipeAction(MagicTransformerCraftRecipeObject recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.addRecipe(this.recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            // Undo hands back the same object apply registered, so the add and the remove refer to
            // one recipe.
            RecipeManager.removeRecipe(this.recipe);
        }

        @Override
        public String describe() {
            return "Adding Magic Transformer Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Magic Transformer Craft Recipe: "+ this.recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }

    private static class RemoveMagicTransformerRecipeAction implements IUndoableAction {

        private final ItemStack outputItem;

        public RemoveMagicTransformerRecipeAction(IItemStack outputItem) {
            // The script stack is converted once, when the action is built, so apply, describe and
            // describeUndo all work with the same ItemStack.
            this.outputItem = TweakerHelper.toStack(outputItem);
        }

        @Override
        public void apply() {
            RecipeManager.removeRecipeByOutput(this.outputItem);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            // Removed recipes are not restored.
        }

        @Override
        public String describe() {
            return "Removing Magic Transformer Craft Recipe for: " + this.outputItem.toString();
        }

        @Override
        public String describeUndo() {
            return "Restoring Magic Transformer Craft Recipe for: " + this.outputItem.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }
}
