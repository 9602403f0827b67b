// Stand-in for metalib's MetaAsset: a texture named by domain and path.
package su.ixneren.lib.api.gui;

import net.minecraft.util.ResourceLocation;

public class MetaAsset {
    private final ResourceLocation location;

    private MetaAsset(String domain, String path) {
        location = new ResourceLocation(domain, path);
    }

    public static MetaAsset of(String domain, String path) {
        return new MetaAsset(domain, path);
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
