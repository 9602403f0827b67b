package su.ixneren.ar1ls.tcaddon.common.cap;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import thaumcraft.api.wands.WandCap;

/**
 * A wand cap whose texture follows from its tag. Discount, item and craft cost pass on unchanged.
 */
public class MetaCap extends WandCap {
    public MetaCap(String tag, float discount, ItemStack item, int craftCost) {
        super(tag, discount, item, craftCost);
        // As with the rods, tag "x" loads metathaumcraft:textures/models/cap/x.png.
        setTexture(new ResourceLocation("metathaumcraft", "textures/models/cap/" + tag + ".png"));
    }
}
