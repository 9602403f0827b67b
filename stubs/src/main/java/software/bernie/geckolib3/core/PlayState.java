// Stand-in for GeckoLib's PlayState: what a controller's predicate answers, go on or stop.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE,
    STOP
}
