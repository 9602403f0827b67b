// Stand-in for GeckoLib's RawAnimation: one queued animation of an AnimationBuilder, by name, looping or not.
package software.bernie.geckolib3.core.builder;

public class RawAnimation {
    public final String animationName;
    public final Boolean loop;

    public RawAnimation(String animationName, Boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }
}
