// Stand-in for NEI's PositionedStack: a stack (or the stacks it cycles through) at a place of a recipe page.
package codechicken.nei;

import java.util.List;

import net.minecraft.item.ItemStack;

public class PositionedStack {
    public int relx;
    public int rely;
    public ItemStack[] items;
    public ItemStack item;

    /** The object is an ItemStack, an ItemStack[] or a List of ItemStacks; the first is the one shown. */
    public PositionedStack(Object object, int x, int y) {
        relx = x;
        rely = y;
        // Keeps the stacks given; NEI copies them and expands wildcard damage.
        if (object instanceof ItemStack) {
            items = new ItemStack[] {(ItemStack) object};
        } else if (object instanceof ItemStack[]) {
            items = (ItemStack[]) object;
        } else if (object instanceof List) {
            items = ((List<?>) object).toArray(new ItemStack[0]);
        } else {
            throw new IllegalArgumentException("Not a stack or list of stacks: " + object);
        }
        item = items.length == 0 ? null : items[0];
    }
}
