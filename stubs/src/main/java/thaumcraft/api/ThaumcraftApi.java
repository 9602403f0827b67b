// Stand-in for Thaumcraft 4's thaumcraft.api.ThaumcraftApi: the aspects registered for items (by item and
// damage; damage 32767 matches any).
package thaumcraft.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.ItemStack;

import thaumcraft.api.aspects.AspectList;

public class ThaumcraftApi {
    public static final HashMap<List<Object>, AspectList> objectTags = new HashMap<>();

    public static void registerObjectTag(ItemStack stack, AspectList aspects) {
        objectTags.put(Arrays.asList(stack.func_77973_b(), stack.func_77960_j()), aspects);
    }

    /** The aspects of a stack, or null when none are registered. */
    public static AspectList getObjectAspects(ItemStack stack) {
        if (stack == null) return null;
        AspectList aspects = objectTags.get(Arrays.asList(stack.func_77973_b(), stack.func_77960_j()));
        return aspects != null ? aspects : objectTags.get(Arrays.asList(stack.func_77973_b(), 32767));
    }
}
