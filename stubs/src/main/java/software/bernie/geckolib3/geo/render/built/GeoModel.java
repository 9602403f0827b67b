// Stand-in for GeckoLib's GeoModel: a built geo model; here only which geo file it came from (nothing is drawn).
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;

public class GeoModel {
    public final ResourceLocation location;

    public GeoModel(ResourceLocation location) {
        this.location = location;
    }
}
