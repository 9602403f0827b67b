// Stand-in for Mixin's CallbackInfo: lets an injected handler cancel the target method (refused when the injection
// is not cancellable). No Mixin runtime is served, so nothing reads the outcome back.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    /**
     * Records nothing here; Mixin's cancel() marks the call cancelled.
     */
    public void cancel() {
        if (!cancellable) throw new IllegalStateException("Cannot cancel " + name);
    }
}
