/*
 * Adapts a GeoModelResource to GeckoLib's AnimatedGeoModel, returning the same model, first
 * texture and animation locations whatever animated object is passed in.
 */
package su.ixneren.ar1ls.tcaddon.client.geckoModel;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.lib.api.models.GeoModelResource;

public class GeckoModel<T extends IAnimatable> extends AnimatedGeoModel<T> {

    private final GeoModelResource model;

    @Override
    public ResourceLocation getModelLocation(T object) {
        return model.model.get();
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        // Only the first texture entry is used; an empty textures array would throw
        // ArrayIndexOutOfBoundsException here.
        return model.textures[0].get();
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T object) {
        return model.animation.get();
    }

    public GeckoModel(GeoModelResource model) {
        this.model = model;
    }
}
