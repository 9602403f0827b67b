// Stand-in for NEI's (GTNH) CatalystInfo: a stack shown as the machine of a recipe handler, with its priority.
package codechicken.nei.recipe;

import net.minecraft.item.ItemStack;

public class CatalystInfo {
    private final ItemStack stack;
    private final int priority;

    public CatalystInfo(ItemStack stack, int priority) {
        this.stack = stack;
        this.priority = priority;
    }

    public ItemStack getStack() {
        return stack;
    }

    public int getPriority() {
        return priority;
    }
}
