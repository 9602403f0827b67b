// Stand-in for MineTweaker 3's MCItemStack: the IItemStack that wraps a Minecraft ItemStack.
package minetweaker.mc1710.item;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class MCItemStack implements IItemStack {
    private final ItemStack stack;

    public MCItemStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public Object getInternal() {
        return stack;
    }
}
