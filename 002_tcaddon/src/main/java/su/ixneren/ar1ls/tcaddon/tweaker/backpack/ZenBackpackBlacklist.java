/*
 * Registers a script method that adds item stacks to the shared backpack blacklist in
 * RecipeManager through an undoable MineTweaker action. The script call only captures the script's
 * stacks. apply converts each one, records it in the action's own list and adds it to the
 * blacklist. undo takes those exact recorded stacks back out and then empties the record. That way
 * each apply/undo pair stays balanced with no lookup by value.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.backpack;

import java.util.ArrayList;
import java.util.List;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.ancientPedestal.ZenBackpackBlacklist")
public class ZenBackpackBlacklist {

    /**
     * Script entry point: the stacks are not touched here, so nothing reaches the blacklist until
     * MineTweaker runs the action's apply.
     */
    @ZenMethod
    public static void addRecipe(IItemStack[] itemStacks) {
        MineTweakerAPI.apply(new AddZZenBackpackBlacklistAction(itemStacks));
    }

    private static class AddZZenBackpackBlacklistAction implements IUndoableAction {

        /**
         * Holds the script's array as given; it is read again on every apply.
         */
        IItemStack[] itemStacks;

        public AddZZenBackpackBlacklistAction(IItemStack[] itemStacks) {
            this.itemStacks = itemStacks;
        }

        /**
         * The stacks apply put in the blacklist: ItemStack has no equals, so undo removes these
         * very stacks rather than converting the script's stacks again.
         */
        final List<ItemStack> added = new ArrayList<>();

        @Override
        public void apply() {
            // Each stack is converted at apply time rather than in the constructor.
            for (final IItemStack itemStack : itemStacks) {
                // A fresh ItemStack is made on each apply, so a reapplied action adds new objects
                // rather than reusing old ones.
                final ItemStack stack = TweakerHelper.toStack(itemStack);
                // Recording before adding keeps undo's list matching exactly what went into the
                // blacklist.
                added.add(stack);
                RecipeManager.backpackBlackList.add(stack);
            }
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            // One remove per recorded stack, so a stack listed twice in the script is taken out
            // twice.
            added.forEach(RecipeManager.backpackBlackList::remove);
            // Clearing the record keeps a later undo from removing stacks that a following apply
            // did not add.
            added.clear();
        }

        @Override
        public String describe() {
            return "Adding Backpack Blacklist";
        }

        @Override
        public String describeUndo() {
            return "Removing Backpack Blacklist";
        }

        @Override
        public Object getOverrideKey() {
            // A null key means this action overrides no other action.
            return null;
        }
    }

}
