/*
 * Immutable recipe value for the improved crystallizer, holding two item stacks and two aspect
 * lists, plus the NBT key names used to store such recipes.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.improvedCrystallizer;

import lombok.Value;
import lombok.experimental.NonFinal;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

/**
 * Lombok generates getters, equals, hashCode, toString and a static of factory that takes the four
 * fields in declaration order; NonFinal keeps the class open to subclassing.
 */
@Value(staticConstructor = "of")
@NonFinal
public class MetaImprovedCrystallizerRecipe implements IItemStackEquals {
    public static final String NBT_TAG_CRYSTALLIZER_RECIPE_KEY = "MetaTileImprovedCrystallizer";
    public static final String NBT_TAG_CRYSTALLIZER_RECIPE_FAST_ASPECT_KEY = "FastAspectList";
    public static final String NBT_TAG_CRYSTALLIZER_RECIPE_FAST_LIQUID_ASPECT_KEY = "FastAspectListLiquid";
    public static final String NBT_TAG_CRYSTALLIZER_RECIPE_ITEMSTACK_KEY = "ItemStack";
    public static final String NBT_TAG_CRYSTALLIZER_RECIPE_OUTPUT_ITEMSTACK_KEY = "OutputItemStack";
    public static final String NBT_TAG_CRYSTALLIZER_RECIPE_MAP_KEY = "MetaTileImprovedCrystallizerRecipeMap";
    private final ItemStack itemStack;
    private final FastAspectList fastAspectList;
    private final FastAspectList liquidAspectList;
    private final ItemStack outputItemStack;
}
