// Stand-in for Mixin's CallbackInfoReturnable: lets an injected handler set the target method's return value, which
// cancels the method (no Mixin runtime is served to return it).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    public CallbackInfoReturnable(String name, boolean cancellable) {
        super(name, cancellable);
    }

    /**
     * Drops the value here; Mixin's keeps it to return.
     */
    public void setReturnValue(R returnValue) {
        cancel();
    }
}
