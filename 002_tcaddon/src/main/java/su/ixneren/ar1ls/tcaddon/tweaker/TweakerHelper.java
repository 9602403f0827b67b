package su.ixneren.ar1ls.tcaddon.tweaker;

import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

/**
 * Turns script item stacks into game stacks.
 */
public final class TweakerHelper {

    private TweakerHelper() {
        // Also stops instantiation through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * A null script stack gives null.
     */
    public static ItemStack toStack(IItemStack itemStack) {
        return itemStack == null ? null : MineTweakerMC.getItemStack(itemStack);
    }

    /**
     * Element by element, nulls kept in place.
     */
    public static ItemStack[] toStacks(IItemStack[] itemStacks) {
        // The result has the same length as the input. A null array throws here.
        ItemStack[] stacks = new ItemStack[itemStacks.length];
        for (int i = 0; i < itemStacks.length; i++) stacks[i] = toStack(itemStacks[i]);
        return stacks;
    }
}
