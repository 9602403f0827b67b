/*
 * Defines a Thaumcraft wand rod that passes its settings to WandRod and takes its texture from the
 * tag, so tag "foo" maps to metathaumcraft:textures/models/rod/foo.png.
 */
package su.ixneren.ar1ls.tcaddon.common.rod;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import thaumcraft.api.wands.WandRod;

public class MetaRod extends WandRod {
    public MetaRod(String tag, int capacity, ItemStack item, int craftCost) {
        super(tag, capacity, item, craftCost);
        setTexture(new ResourceLocation("metathaumcraft", "textures/models/rod/" + tag + ".png"));
    }
}
