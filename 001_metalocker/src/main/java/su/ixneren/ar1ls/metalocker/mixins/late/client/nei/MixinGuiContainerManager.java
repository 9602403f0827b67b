/*
 * Blocks NEI's scroll handling while the open container screen is a GuiAbstractMetaLimiter,
 * cancelling mouseScrolled before any of its body runs; other screens scroll as usual.
 */
package su.ixneren.ar1ls.metalocker.mixins.late.client.nei;

import codechicken.nei.guihook.GuiContainerManager;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.ar1ls.metalocker.client.gui.base.GuiAbstractMetaLimiter;

@Mixin(
        value = GuiContainerManager.class,
        remap = false
)
public class MixinGuiContainerManager {

    @Shadow
    public GuiContainer window;

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void mouseScrolled(int scrolled, CallbackInfo ci) {
        if (window instanceof GuiAbstractMetaLimiter) ci.cancel();
    }
}
