/*
 * Caches ResourceLocations built from paths under the mod's domain and one MetaImage per location,
 * and binds textures by path on the client.
 */
package su.ixneren.ar1ls.tcaddon.api;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.Reference;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.MetaImage;

public final class TextureUtils {

    /**
     * Public, plain hash maps with no locking; entries are never removed here.
     */
    public static Object2ReferenceMap<String, ResourceLocation> TEXTURES = new Object2ReferenceOpenHashMap<>();
    public static Object2ReferenceMap<ResourceLocation, MetaImage> images = new Object2ReferenceOpenHashMap<>();

    public static void bindTexture(String texturePath) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getResourceLocation(texturePath));
    }

    public static ResourceLocation getResourceLocation(String texturePath) {
        ResourceLocation resourceLocation;
        if (TEXTURES.containsKey(texturePath)) {
            resourceLocation = TEXTURES.get(texturePath);
        } else {
            // A path like textures/gui/a.png becomes metathaumcraft:textures/gui/a.png and is
            // stored for reuse.
            resourceLocation = new ResourceLocation(Reference.MOD_ID, texturePath);
            TEXTURES.put(texturePath, resourceLocation);
        }

        return resourceLocation;
    }

    public static MetaImage getImage(ResourceLocation location) {
        // A miss builds the image and stores it, so each location is built once while the map
        // keeps it.
        MetaImage loaded = images.get(location);
        if(loaded != null) return loaded;
        images.put(location, loaded = new MetaImage(location));
        return loaded;
    }

    /**
     * Throws even when reached through reflection.
     */
    private TextureUtils(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
