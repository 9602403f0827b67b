/*
 * Turns script-supplied 3D grids of item stacks into multipart blueprint recipes. Both script
 * methods build a MultiPartZenObject through convertToMultiPartZenObject, which maps each stack to
 * a block with metadata and gathers the blocks that appear. addRecipe registers that object
 * directly, with an access-inventory block and ignoreOddDimensions false. addRecipeQGen has no
 * access-inventory block and wraps the object, an output block and energy figures in a
 * MultiPartQGen. Each registration goes through an undoable action that adds to and removes from
 * collections in RecipeManager.
 */
package su.ixneren.ar1ls.tcaddon.tweaker.multipart;

import java.util.HashSet;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultiPartQGen;
import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultiPartZenObject;
import su.ixneren.ar1ls.tcaddon.common.objects.multipart.MultipartObject;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.ar1ls.tcaddon.tweaker.TweakerHelper;
import su.ixneren.lib.reflection.annotation.RegisterZenScript;

@RegisterZenScript
@ZenClass("mods.multipart.MultipartBlueprintRecipe")
public class ZenMultipartBlueprintRecipe {

    @ZenMethod
    public static void addRecipe(String multipartName, IItemStack[][][] itemStacks, IItemStack accessInventory){
        // The false here means a plain blueprint never ignores odd dimensions; only addRecipeQGen
        // lets scripts set that flag.
        MineTweakerAPI.apply(new AddMultipartRecipeAction(convertToMultiPartZenObject(itemStacks, multipartName, accessInventory, false)));
    }

    @ZenMethod
    public static void addRecipeQGen(String multipartName, IItemStack[][][] itemStacks, IItemStack outputBlock, double generatingEnergy, double maxStorage, double energyOut, boolean ignoreActivatePosition, boolean ignoreOddDimensions){
        // A null access inventory yields a null access block, and ignoreOddDimensions is passed
        // both into this blueprint and into the MultiPartQGen below.
        MultiPartZenObject multiPartZenObject = convertToMultiPartZenObject(itemStacks, multipartName, null, ignoreOddDimensions);
        MultiPartQGen multiPartQGen = MultiPartQGen.of(
                multiPartZenObject,
                convertStackToBlock(TweakerHelper.toStack(outputBlock)),
                generatingEnergy,
                maxStorage,
                energyOut,
                ignoreActivatePosition,
                ignoreOddDimensions
        );

        MineTweakerAPI.apply(new AddMultipartQGenRecipeAction(multiPartQGen));
    }

    /**
     * Walks the jagged array layer by layer, keeping each row's own length, so the block grid has
     * exactly the shape of the script input. For example, [[[a, null], [b]]] becomes [[[A, air],
     * [B]]] with allowed blocks A and B. A null outer array or null row throws
     * NullPointerException when its length is read.
     */
    public static MultiPartZenObject convertToMultiPartZenObject(IItemStack[][][] itemStacks, String multipartName, IItemStack accessInventory, boolean ignoreOddDimensions){
        int firstDimensionLength = itemStacks.length;
        MultipartObject.BlockWithMeta[][][] blocks = new MultipartObject.BlockWithMeta[firstDimensionLength][][];
        HashSet<MultipartObject.BlockWithMeta> allowedBlocks = new HashSet<>();

        // Only converted when given; addRecipeQGen always passes null here.
        MultipartObject.BlockWithMeta accessInventoryBlock = accessInventory == null ? null : convertStackToBlock(TweakerHelper.toStack(accessInventory));

        for (int i = 0; i < firstDimensionLength; i++) {
            int secondDimensionLength = itemStacks[i].length;
            blocks[i] = new MultipartObject.BlockWithMeta[secondDimensionLength][];

            for (int j = 0; j < secondDimensionLength; j++) {
                int thirdDimensionLength = itemStacks[i][j].length;
                blocks[i][j] = new MultipartObject.BlockWithMeta[thirdDimensionLength];

                for (int k = 0; k < thirdDimensionLength; k++) {
                    MultipartObject.BlockWithMeta blockWithMeta;
                    // Empty slots become air and are not added to the allowed blocks
                    if (itemStacks[i][j][k] == null) {
                        blockWithMeta = new MultipartObject.BlockWithMeta(Blocks.field_150350_a, 0);
                    } else {
                        ItemStack itemStack = TweakerHelper.toStack(itemStacks[i][j][k]);
                        blockWithMeta = convertStackToBlock(itemStack);
                        // The HashSet keeps one entry per distinct BlockWithMeta, as judged by
                        // that class's equals and hashCode.
                        allowedBlocks.add(blockWithMeta);
                    }
                    blocks[i][j][k] = blockWithMeta;
                }
            }
        }

        return MultiPartZenObject.of(
                multipartName,
                blocks,
                allowedBlocks,
                accessInventoryBlock,
                ignoreOddDimensions
        );
    }

    /**
     * Pairs the block found for the stack's item with the value that
     * Items.field_151072_bj.getDamage returns for the stack, which becomes the metadata.
     */
    private static MultipartObject.BlockWithMeta convertStackToBlock(ItemStack itemStack){
        return new MultipartObject.BlockWithMeta(Block.func_149634_a(itemStack.func_77973_b()), Items.field_151072_bj.getDamage(itemStack));
    }

    private static class AddMultipartRecipeAction implements IUndoableAction {

        private final MultiPartZenObject recipe;

        public AddMultipartRecipeAction(MultiPartZenObject recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            // The same object is later passed to remove in undo, so undo takes out this recipe and
            // no other.
            RecipeManager.multiPartZenObjects.add(this.recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.multiPartZenObjects.remove(this.recipe);
        }

        @Override
        public String describe() {
            return "Adding Multipart Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing Multipart Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }

    private static class AddMultipartQGenRecipeAction implements IUndoableAction {

        private final MultiPartQGen recipe;

        public AddMultipartQGenRecipeAction(MultiPartQGen recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            // Adding goes through RecipeManager.addMultiPartZenQGenObjects, whereas undo removes
            // this same object straight from the multiPartZenQGenObjects collection.
            RecipeManager.addMultiPartZenQGenObjects(this.recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            RecipeManager.multiPartZenQGenObjects.remove(this.recipe);
        }

        @Override
        public String describe() {
            return "Adding MultipartQGen Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public String describeUndo() {
            return "Removing MultipartQGen Craft Recipe: " + this.recipe.toString();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }

}
