// Stand-in for NEI's (GTNH) HandlerInfo: how a recipe handler's tab is shown: its size, recipes per page and
// icon item.
package codechicken.nei.recipe;

import codechicken.nei.NEIServerUtils;

import net.minecraft.item.ItemStack;

public class HandlerInfo {
    public static final int DEFAULT_HEIGHT = 65;
    public static final int DEFAULT_WIDTH = 166;

    private final String handlerName;
    private int height = DEFAULT_HEIGHT;
    private int width = DEFAULT_WIDTH;
    private int maxRecipesPerPage = 1;
    private ItemStack itemStack;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
        // modName, modId, requiresMod and excludedModId are dropped; NEI keeps them for its tabs.
        this.handlerName = handlerName;
    }

    public void setHandlerDimensions(int height, int width, int maxRecipesPerPage) {
        this.height = height;
        this.width = width;
        this.maxRecipesPerPage = maxRecipesPerPage;
    }

    /** Sets the icon to the item registered as "modid:name" (with NBT as JSON text, or none); false if no such item. */
    public boolean setItem(String itemId, String nbtString) {
        itemStack = NEIServerUtils.getModdedItem(itemId, nbtString);
        return itemStack != null;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxRecipesPerPage() {
        return maxRecipesPerPage;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
