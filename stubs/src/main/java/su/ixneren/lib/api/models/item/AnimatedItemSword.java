// Stand-in for metalib's AnimatedItemSword: a sword drawn with a GeckoLib model; setFromDir names the folder of
// its model files (see GeoModelResource).
package su.ixneren.lib.api.models.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.models.GeoModelResource;

public class AnimatedItemSword extends ItemSword {
    private final String modid;
    private GeoModelResource modelResource;

    public AnimatedItemSword(String name, String modid, CreativeTabs tab, ToolMaterial material) {
        super(material);
        this.modid = modid;
        func_77655_b(name);
        if (tab != null) func_77637_a(tab);
    }

    public void setFromDir(String dir) {
        modelResource = GeoModelResource.of(dir, true, modid);
    }

    /** The texture of the stack's model; a null stack gives the sword's own. */
    public ResourceLocation getTextureLocation(ItemStack stack) {
        return modelResource == null ? null : modelResource.textures[0].get();
    }

    /** The model of the stack; a null stack gives the sword's own. */
    public GeoModelResource getModelResource(ItemStack stack) {
        return modelResource;
    }
}
