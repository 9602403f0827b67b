// Stand-in for metalib's GeoModelResource: the GeckoLib files of one model, kept in the folder
// assets/<modid>/<path>/: model.geo.json, animation.json and texture.png.
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public class GeoModelResource {
    public final Resource model;
    public final Resource animation;
    public final Resource[] textures;
    public final boolean animated;

    private GeoModelResource(String path, boolean animated, String modid) {
        this.model = new Resource(modid, path + "/model.geo.json");
        this.animation = new Resource(modid, path + "/animation.json");
        this.textures = new Resource[] {new Resource(modid, path + "/texture.png")};
        this.animated = animated;
    }

    public static GeoModelResource of(String path, boolean animated, String modid) {
        return new GeoModelResource(path, animated, modid);
    }

    /** One file of the model. */
    public static class Resource {
        private final ResourceLocation location;

        Resource(String modid, String path) {
            location = new ResourceLocation(modid, path);
        }

        public ResourceLocation get() {
            return location;
        }
    }
}
