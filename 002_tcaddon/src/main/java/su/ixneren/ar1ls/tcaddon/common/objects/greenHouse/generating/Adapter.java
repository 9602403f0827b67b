package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.FlowerObject;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;

public abstract class Adapter {

    public Adapter() {}

    /**
     * Hook the greenhouse tile runs at the end of each produce cycle; the base does nothing, so
     * subclasses calling super gain no behaviour from it.
     */
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {}

    /**
     * The greenhouse recipe of the flower stack whose adapter is of this kind, or null: a flower
     * runs only through the adapter its recipe names.
     */
    public FlowerObject findRecipe(ItemStack flower) {
        if (flower == null) return null;
        for (FlowerObject recipe : RecipeManager.flowerObjects) {
            if (recipe.getAdapter().getClass() == getClass() && recipe.haveRecipe(flower)) return recipe;
        }
        return null;
    }
}
