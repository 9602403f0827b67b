// Stand-in for MineTweaker 3's IItemStack: a script's item stack; getInternal() is the Minecraft ItemStack.
package minetweaker.api.item;

public interface IItemStack {
    Object getInternal();
}
