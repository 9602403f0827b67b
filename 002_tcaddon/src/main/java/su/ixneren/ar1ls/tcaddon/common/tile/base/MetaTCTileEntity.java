package su.ixneren.ar1ls.tcaddon.common.tile.base;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.MetaBotaniaApi;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.recipe.RecipePureDaisy;

/**
 * Base of the tiles with an inventory; each subclass supplies the sided-inventory methods, mostly
 * by handing them to its own inventory object.
 */
public abstract class MetaTCTileEntity extends MetaTCTileEntityWithoutInventory implements ISidedInventory {

    /**
     * The pure-daisy recipe whose input the stack is, or null when it is no recipe's input.
     */
    public RecipePureDaisy getRecipe(ItemStack stack) {
        for (RecipePureDaisy recipe : BotaniaAPI.pureDaisyRecipes) {
            if (MetaBotaniaApi.recipePureDaisyMatches(recipe, stack)) return recipe;
        }
        return null;
    }
}
