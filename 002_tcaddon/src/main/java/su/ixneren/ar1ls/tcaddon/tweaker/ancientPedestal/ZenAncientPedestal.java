/*
 * Exposes an Ancient Pedestal recipe entry point to ZenScript. Each script call converts the
 * MineTweaker item to a native stack and wraps the arguments in an undoable action.
 * MineTweakerAPI.apply then runs the action, which adds one built recipe to
 * RecipeManager.pedestal, and undo removes that same recipe again. The recipe is built once, in
 * the action's constructor, so apply, undo and both descriptions all refer to the same object.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.ancientPedestal;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal.MetaPedestalRecipeObject;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.ancientPedestal.ZenAncientPedestal")
public class ZenAncientPedestal {
    /**
     * Script arguments pass straight to MetaPedestalRecipeObject.of unchecked, so any validation
     * of colors, radius, time or mobs happens there.
     */
    @ZenMethod
    public static void addRecipe(IItemStack itemStack,
                                 int testTime,
                                 String sphereOneColor,
                                 String sphereTwoColor,
                                 int radius,
                                 MetaPedestalRecipeObject.Mob[] mobArray) {
        MineTweakerAPI.apply(new AddZenAncientPedestalRecipeAction(TweakerHelper.toStack(itemStack),
                                                                    testTime,
                                                                    sphereOneColor,
                                                                    sphereTwoColor,
                                                                    radius,
                                                                    mobArray));
    }

    /**
     * Stores the converted arguments and the single recipe built from them, so the undo matches
     * exactly what apply added.
     */
    private static class AddZenAncientPedestalRecipeAction implements IUndoableAction {
        final ItemStack itemStack;
        final int testTime;
        final String sphereOneColor;
        final String sphereTwoColor;
        final int radius;
        final MetaPedestalRecipeObject.Mob[] mobArray;

        private MetaPedestalRecipeObject recipe;

        public AddZenAncientPedestalRecipeAction(ItemStack itemStack,
                                                 int testTime,
                                                 String sphereOneColor,
                                                 String sphereTwoColor,
                                                 int radius,
                                                 MetaPedestalRecipeObject.Mob[] mobArray) {
            this.itemStack = itemStack;
            this.testTime = testTime;
            this.radius = radius;
            this.mobArray = mobArray;
            this.sphereOneColor = sphereOneColor;
            this.sphereTwoColor = sphereTwoColor;

            // Must run last, as buildRecipe reads every field just assigned. Calling it earlier
            // would build from default values.
            init();
        }

        private void init() {
            recipe = buildRecipe();
        }

        @Override
        public void apply() {
            // Adding to a hash set means a recipe equal to one already present leaves the set
            // unchanged, and a later undo would still remove the equal entry.
            RecipeManager.pedestal.add(recipe);
        }

        @Override
        public boolean canUndo() {
            // Undo is always allowed, because the same recipe instance is kept for removal.
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.pedestal.remove(recipe);
        }

        @Override
        public String describe() {
            // The text comes from the recipe's toString, so the log shows only what that method
            // prints.
            return "Adding Ancient Pedestal Craft Recipe: " + recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Ancient Pedestal Craft Recipe: " + recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            // A null key means this action declares no override key.
            return null;
        }

        private MetaPedestalRecipeObject buildRecipe() {
            return MetaPedestalRecipeObject.of(itemStack,
                                                testTime,
                                                sphereOneColor,
                                                sphereTwoColor,
                                                radius,
                                                mobArray);
        }
    }
}
