package su.ixneren.ar1ls.tcaddon.tweaker.backpack;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

/**
 * Script entry point for adding items to the backpack blacklist; each call is wrapped in an
 * undoable action so a script reload can roll it back.
 */
@RegisterZenScript
@ZenClass("mods.ancientPedestal.ZenBackpackBlacklist")
public class ZenBackpackBlacklist {

    @ZenMethod
    public static void addRecipe(IItemStack[] itemStacks) {
        MineTweakerAPI.apply(new AddZZenBackpackBlacklistAction(itemStacks));
    }

    private static class AddZZenBackpackBlacklistAction implements IUndoableAction {

        IItemStack[] itemStacks;

        public AddZZenBackpackBlacklistAction(IItemStack[] itemStacks) {
            this.itemStacks = itemStacks;
        }

        @Override
        public void apply() {
            // Each stack is converted at apply time rather than in the constructor, so undo
            // converts again and relies on the list matching stacks by equality rather than
            // identity.
            for (final IItemStack itemStack : itemStacks) {
                final ItemStack stack = TweakerHelper.toStack(itemStack);
                RecipeManager.backpackBlackList.add(stack);
            }
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            for (final IItemStack itemStack : itemStacks) {
                final ItemStack stack = TweakerHelper.toStack(itemStack);
                // Removes only one matching entry per input stack; if the same item was added
                // twice, one copy stays after undo.
                RecipeManager.backpackBlackList.remove(stack);
            }
        }

        @Override
        public String describe() {
            return "Adding Backpack Blacklist";
        }

        @Override
        public String describeUndo() {
            return "Removing Backpack Blacklist";
        }

        /**
         * A null override key means actions of this type never replace one another; every call is
         * kept and applied separately.
         */
        @Override
        public Object getOverrideKey() {
            return null;
        }
    }

}
