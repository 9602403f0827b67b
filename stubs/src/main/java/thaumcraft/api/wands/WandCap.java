// Stand-in for Thaumcraft 4's thaumcraft.api.wands.WandCap: a wand cap type, registered by tag on creation.
package thaumcraft.api.wands;

import java.util.LinkedHashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class WandCap {
    public static final LinkedHashMap<String, WandCap> caps = new LinkedHashMap<>();

    private final String tag;
    private final float baseCostModifier;
    private final ItemStack item;
    private final int craftCost;
    private ResourceLocation texture;

    public WandCap(String tag, float discount, ItemStack item, int craftCost) {
        this.tag = tag;
        this.baseCostModifier = discount;
        this.item = item;
        this.craftCost = craftCost;
        caps.put(tag, this);
    }

    public String getTag() {
        return tag;
    }

    /** The factor applied to the vis cost of what a wand with this cap casts. */
    public float getBaseCostModifier() {
        return baseCostModifier;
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
