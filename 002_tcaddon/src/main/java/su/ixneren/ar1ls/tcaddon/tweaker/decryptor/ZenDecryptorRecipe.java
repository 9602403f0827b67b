/*
 * Exposes script methods to add or remove decryptor recipes, each wrapped in an undoable
 * MineTweaker action. addRecipe converts all script values into one
 * MagicTransformerCraftRecipeObject up front. Its action then hands that same instance to
 * RecipeManager.addRecipeDecryptor on apply and to removeRecipeDecryptor on undo, so add and
 * removal refer to one object. removeRecipe converts the output stack once, when the action is
 * built. On apply, it asks RecipeManager to drop recipes in the decryptor recipe collection that
 * match that output. Both paths change only state held in RecipeManager.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.decryptor;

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
@ZenClass("mods.decryptor.ZenDecryptorRecipe")
public class ZenDecryptorRecipe {

    @ZenMethod
    public static void addRecipe(IItemStack[] inputItems, int manaAmount, MagicTransformerCraftRecipeObject.Aspects[] aspectsList, int bloodAmount, IItemStack outputItem, int craftTime) {
        // Arrays.asList wraps the script's aspect array as a fixed-size list backed by that array
        // rather than copying it. Inputs and output are converted to ItemStacks here, once per
        // script call.
        MagicTransformerCraftRecipeObject recipeObject = MagicTransformerCraftRecipeObject.of(TweakerHelper.toStacks(inputItems), manaAmount, Arrays.asList(aspectsList), bloodAmount, TweakerHelper.toStack(outputItem), craftTime);
        MineTweakerAPI.apply(new AddMagicTransformerRecipeAction(recipeObject));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack outputItem) {
        MineTweakerAPI.apply(new RemoveMagicTransformerRecipeAction(outputItem));
    }

    private static class AddMagicTransformerRecipeAction implements IUndoableAction {
        /**
         * Built once by addRecipe and shared by apply, undo and both descriptions.
         */
        private final MagicTransformerCraftRecipeObject recipe;

        public AddMagicTransformerRecipeAction(MagicTransformerCraftRecipeObject recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipeManager.addRecipeDecryptor(recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.removeRecipeDecryptor(recipe);
        }

        @Override
        public String describe() {
            return "Adding Decryptor Craft Recipe: " + recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Decryptor Craft Recipe: " + recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }

    private static class RemoveMagicTransformerRecipeAction implements IUndoableAction {
        private final ItemStack outputItem;

        public RemoveMagicTransformerRecipeAction(IItemStack outputItem) {
            // Converted at construction, so every apply matches against the same ItemStack.
            this.outputItem = TweakerHelper.toStack(outputItem);
        }

        @Override
        public void apply() {
            // The match is by output only: every recipe in decryptorRecipe that
            // removeRecipeByOutput judges to share this output is affected, whatever its inputs.
            RecipeManager.removeRecipeByOutput(outputItem, RecipeManager.decryptorRecipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            // Removed recipes are not restored
        }

        @Override
        public String describe() {
            return "Removing Decryptor Craft Recipe for: " + outputItem.toString();
        }

        @Override
        public String describeUndo() {
            return "Restoring Decryptor Craft Recipe for: " + outputItem.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }
}
