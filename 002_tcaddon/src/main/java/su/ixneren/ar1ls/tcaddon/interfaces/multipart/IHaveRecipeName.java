/*
 * Persists a recipe name string in a compound tag, writing it only when it is non-null and
 * non-empty, and applying it on read only when the stored string is non-empty.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.multipart;

import net.minecraft.nbt.NBTTagCompound;

public interface IHaveRecipeName {

    public static final String TAG_RECIPE_MULTIPART_NAME = "recipeMultipartName";

    String getRecipeMultipartName();

    void setRecipeMultipartName(String recipeName);

    /**
     * Missing and empty names are skipped so the tag is absent rather than blank.
     */
    default void writeToNBTRecipeMultipart(NBTTagCompound nbtTagCompound) {
        if (getRecipeMultipartName() != null && !getRecipeMultipartName().isEmpty()) {
            nbtTagCompound.func_74778_a(TAG_RECIPE_MULTIPART_NAME, getRecipeMultipartName());
        }
    }

    default void readFromNBTRecipeMultipart(NBTTagCompound nbtTagCompound) {
        String recipeString = nbtTagCompound.func_74779_i(TAG_RECIPE_MULTIPART_NAME);
        // A missing tag reads back as an empty string, so an absent name leaves the current value
        // untouched instead of clearing it.
        if (!recipeString.isEmpty()) {
            setRecipeMultipartName(recipeString);
        }
    }


}
