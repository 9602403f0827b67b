// Stand-in for GeckoLib's AnimatedGeoModel: names an animatable's geo model, texture and animation file,
// gives the built model, and runs the instance's animation controllers each frame.
package software.bernie.geckolib3.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private static final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** The model built from the geo file at assets/<domain>/<path> on the classpath; a missing file fails. */
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = models.get(location);
        if (model == null) {
            String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
            // Only the file's presence is checked here; GeckoLib parses it into bones.
            if (AnimatedGeoModel.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("Geo model not found: " + path);
            model = new GeoModel(location);
            models.put(location, model);
        }
        return model;
    }

    public void setLivingAnimations(T entity, Integer uniqueID) {
        setLivingAnimations(entity, uniqueID, null);
    }

    /** Runs each controller of the instance once, with the given event or a still one when none is given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Only predicates run here; GeckoLib also advances keyframes.
        AnimationEvent event = customPredicate != null ? customPredicate : new AnimationEvent<>(entity, 0, 0, 0, false, Collections.emptyList());
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(event);
        }
    }
}
