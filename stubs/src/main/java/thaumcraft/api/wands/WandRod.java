// Stand-in for Thaumcraft 4's thaumcraft.api.wands.WandRod: a wand rod type, registered by tag on creation.
package thaumcraft.api.wands;

import java.util.LinkedHashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class WandRod {
    public static final LinkedHashMap<String, WandRod> rods = new LinkedHashMap<>();

    private final String tag;
    private final int capacity;
    private final ItemStack item;
    private final int craftCost;
    private ResourceLocation texture;

    public WandRod(String tag, int capacity, ItemStack item, int craftCost) {
        this.tag = tag;
        this.capacity = capacity;
        this.item = item;
        this.craftCost = craftCost;
        rods.put(tag, this);
    }

    public String getTag() {
        return tag;
    }

    /** Vis a wand with this rod holds of each primal. */
    public int getCapacity() {
        return capacity;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getCraftCost() {
        return craftCost;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }
}
