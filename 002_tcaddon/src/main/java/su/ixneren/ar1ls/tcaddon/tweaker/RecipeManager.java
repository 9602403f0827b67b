/*
 * Holds the recipe and definition sets that ZenScript actions fill and that machines query at run
 * time. Every set is a static, mutable fastutil hash set, shared by all callers with no locking,
 * and duplicates are dropped by the element's own equals and hashCode. Lookups scan a set linearly
 * and return the first element whose haveRecipe or matches check passes, or null when none does.
 * Because hash sets keep no insertion order, "first" means first in hash iteration order.
 * Multipart generators are deduplicated by multipart name rather than by equality.
 */
package su.ixneren.ar1ls.tcaddon.tweaker;

import it.unimi.dsi.fastutil.objects.ObjectCollection;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.Iterator;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.objects.ancientPedestal.MetaPedestalRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.objects.dimensionConqueror.MetaDimensionConquerorObject;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.FlowerObject;
import su.ixneren.ar1ls.tcaddon.common.objects.improvedCrystallizer.MetaImprovedCrystallizerRecipe;
import su.ixneren.ar1ls.tcaddon.common.objects.lensExtrapolator.MetaLensExtrapolatorRecipe;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultiPartQGen;
import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultiPartZenObject;
import su.ixneren.ar1ls.tcaddon.common.objects.specialResearch.SpecialResearchDescription;

public class RecipeManager {
    /**
     * Recipes checked by getCraftingResult and cleared by output through removeRecipeByOutput's
     * one-argument form.
     */
    public static final ObjectCollection<MagicTransformerCraftRecipeObject> recipes = new ObjectOpenHashSet<>();
    public static final ObjectCollection<MetaPedestalRecipeObject> pedestal = new ObjectOpenHashSet<>();
    public static final ObjectCollection<MetaDimensionConquerorObject> dimensionConqueror = new ObjectOpenHashSet<>();
    public static final ObjectCollection<FlowerObject> flowerObjects = new ObjectOpenHashSet<>();
    /**
     * Same element type as recipes but kept apart, so findRecipeDecryptor never sees transformer
     * recipes and the reverse.
     */
    public static final ObjectCollection<MagicTransformerCraftRecipeObject> decryptorRecipe =
            new ObjectOpenHashSet<>();
    public static final ObjectCollection<SpecialResearchDescription> specialResearchDescriptions =
            new ObjectOpenHashSet<>();
    public static final ObjectCollection<MultiPartZenObject> multiPartZenObjects = new ObjectOpenHashSet<>();
    public static final ObjectCollection<MultiPartQGen> multiPartZenQGenObjects = new ObjectOpenHashSet<>();
    public static final ObjectCollection<MetaLensExtrapolatorRecipe> lensExtrapolator = new ObjectOpenHashSet<>();
    public static final ObjectCollection<MetaImprovedCrystallizerRecipe> improvedCrystallizer =
            new ObjectOpenHashSet<>();
    /**
     * Kept as the concrete set type, unlike the others, and never read by any method here.
     */
    public static final ObjectOpenHashSet<ItemStack> backpackBlackList = new ObjectOpenHashSet<>();

    /**
     * Adds the generator only when no stored one reports isEquals for the new element's multipart
     * name. For example, adding a second generator named "core" is ignored even if its other data
     * differs. The check scans the whole set each call.
     */
    public static void addMultiPartZenQGenObjects(MultiPartQGen element) {
        boolean contains = false;

        for (MultiPartQGen partQGen : multiPartZenQGenObjects) {
            if (partQGen.getMultiPartZenObject().isEquals(element.getMultiPartZenObject().getMultipartName())) {
                contains = true;
                break;
            }
        }

        if (!contains) multiPartZenQGenObjects.add(element);
    }

    public static void addRecipeDecryptor(MagicTransformerCraftRecipeObject recipe) {
        decryptorRecipe.add(recipe);
    }

    public static void removeRecipeDecryptor(MagicTransformerCraftRecipeObject recipe) {
        decryptorRecipe.remove(recipe);
    }

    public static void addRecipe(MagicTransformerCraftRecipeObject recipe) {
        recipes.add(recipe);
    }

    public static void removeRecipe(MagicTransformerCraftRecipeObject recipe) {
        recipes.remove(recipe);
    }

    public static void addSpecialDescription(SpecialResearchDescription specialResearchDescription) {
        specialResearchDescriptions.add(specialResearchDescription);
    }

    public static void removeSpecialDescription(SpecialResearchDescription specialResearchDescription) {
        specialResearchDescriptions.remove(specialResearchDescription);
    }

    public static void removeRecipeByOutput(ItemStack outputItem) {
        removeRecipeByOutput(outputItem, recipes);
    }

    /**
     * The same removal from the given recipe set (the transformer's or the decryptor's).
     */
    public static void removeRecipeByOutput(ItemStack outputItem, ObjectCollection<MagicTransformerCraftRecipeObject> recipeSet) {
        // A null output removes nothing, and there is no error.
        if (outputItem == null) return;

        for (Iterator<MagicTransformerCraftRecipeObject> iterator = recipeSet.iterator();
             iterator.hasNext(); ) {
            MagicTransformerCraftRecipeObject recipe = iterator.next();
            ItemStack recipeOutput = recipe.getOutputItem();

            // A recipe matches when func_77989_b passes on both stacks, or when both stacks give
            // the same func_77973_b result and the same damage read through Items.field_151072_bj.
            if (ItemStack.func_77989_b(outputItem, recipeOutput) ||
                    (outputItem.func_77973_b() == recipeOutput.func_77973_b() &&
                            Items.field_151072_bj.getDamage(outputItem) == Items.field_151072_bj.getDamage(recipeOutput))) {
                iterator.remove();
                // Only the first match in iteration order is removed. Two recipes with the same
                // output need two calls, and which one goes first depends on hash order.
                break;
            }
        }
    }

    public static MultiPartQGen findMultipartQGen(String multipartName) {
        // Returns the first generator whose wrapped multipart object reports isEquals for the
        // name, or null.
        for (MultiPartQGen recipe : multiPartZenQGenObjects) if (recipe.getMultiPartZenObject().isEquals(multipartName)) return recipe;
        return null;
    }

    public static MagicTransformerCraftRecipeObject findRecipeDecryptor(ItemStack[] inputItems) {
        // Searches only the decryptor set. The first recipe accepting the whole input array wins.
        for (MagicTransformerCraftRecipeObject recipe : decryptorRecipe) if (recipe.haveRecipe(inputItems)) return recipe;
        return null;
    }

    public static SpecialResearchDescription findSpecialResearchDescription(String key) {
        for (SpecialResearchDescription recipe : specialResearchDescriptions) if (recipe.haveRecipe(key)) return recipe;
        return null;
    }

    public static MetaPedestalRecipeObject findRecipe(ItemStack inputItem) {
        for (MetaPedestalRecipeObject recipe : pedestal) if (recipe.haveRecipe(inputItem)) return recipe;
        return null;
    }

    /**
     * Overload keyed by dimension name rather than by item, searching the dimensionConqueror set.
     */
    public static MetaDimensionConquerorObject findRecipe(String dimensionName) {
        for (MetaDimensionConquerorObject recipe : dimensionConqueror) if (recipe.haveRecipe(dimensionName)) return recipe;
        return null;
    }

    /**
     * Returns a func_77946_l result of the first matching recipe's output, so callers do not get
     * the stored output object. It returns null when nothing matches. Note that matches takes
     * blood before aspects, unlike this method's parameter order.
     */
    public static ItemStack getCraftingResult(ItemStack[] inputItems, int manaAmount,
                                              List<MagicTransformerCraftRecipeObject.Aspects> aspects, int bloodAmount) {
        for (MagicTransformerCraftRecipeObject recipe : recipes) {
            if (recipe.matches(inputItems, manaAmount, bloodAmount, aspects))
                return recipe.getOutputItem().func_77946_l();
        }
        return null;
    }
}
