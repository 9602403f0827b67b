/*
 * Immutable recipe value for the lens extrapolator, holding two item stacks, a craft time and an
 * aspect list, plus the NBT key names for storing such recipes.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.lensExtrapolator;

import lombok.Value;
import lombok.experimental.NonFinal;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

/**
 * Lombok builds the static of factory with its arguments in field order: itemStack, craftTime,
 * fastAspectList, outputItemStack. NonFinal leaves the class non-final.
 */
@Value(staticConstructor = "of")
@NonFinal
public class MetaLensExtrapolatorRecipe implements IItemStackEquals {

    public static final String NBT_TAG_LENS_RECIPE_KEY = "MetaLensExtrapolatorRecipe";
    public static final String NBT_TAG_LENS_RECIPE_FAST_ASPECT_KEY = "FastAspectList";
    public static final String NBT_TAG_LENS_RECIPE_CRAFTING_TIME_KEY = "CraftTime";
    public static final String NBT_TAG_LENS_RECIPE_ITEMSTACK_KEY = "ItemStack";
    public static final String NBT_TAG_LENS_RECIPE_OUTPUT_ITEMSTACK_KEY = "OutputItemStack";
    public static final String NBT_TAG_LENS_RECIPE_MAP_KEY = "MetaLensExtrapolatorRecipeMap";

    private final ItemStack itemStack;
    private final int craftTime;
    private final FastAspectList fastAspectList;
    private final ItemStack outputItemStack;
}
