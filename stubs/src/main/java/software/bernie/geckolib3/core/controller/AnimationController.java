// Stand-in for GeckoLib's AnimationController: a named animation channel of an animatable; each frame its
// predicate picks the animation to play and answers whether to go on. It keeps that animation and answer.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final String name;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimation;
    private PlayState playState = PlayState.STOP;

    /**
     * animatable and transitionLengthTicks are unused here; GeckoLib blends animations over that
     * many ticks.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.name = name;
        this.animationPredicate = animationPredicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        currentAnimation = builder;
    }

    public String getName() {
        return name;
    }

    public AnimationBuilder getCurrentAnimation() {
        return currentAnimation;
    }

    public PlayState getPlayState() {
        return playState;
    }

    /** One frame: hands the event to the predicate as this controller's and keeps its answer. */
    public void process(AnimationEvent<T> event) {
        event.setController(this);
        playState = animationPredicate.test(event);
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
