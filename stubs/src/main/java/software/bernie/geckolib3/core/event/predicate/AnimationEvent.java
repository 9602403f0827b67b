// Stand-in for GeckoLib's AnimationEvent: what a controller's predicate is handed each frame (the animatable,
// the movement, the partial tick, extra data such as the rendered stack); predicates here only ask it for the
// controller being run.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    protected AnimationController controller;

    /**
     * All arguments dropped here; GeckoLib's event keeps them.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving, List<Object> extraData) {
    }

    public AnimationController getController() {
        return controller;
    }

    public void setController(AnimationController controller) {
        this.controller = controller;
    }
}
