/*
 * Hooks the head of NEI's mouseScrolled and cancels the whole call when the manager's current
 * window implements IDisableScrollMove. Any other window, null included because instanceof is
 * false for null, lets NEI's scroll handling run unchanged.
 */
package su.ixneren.ar1ls.tcaddon.mixins.late.client.nei;

import codechicken.nei.guihook.GuiContainerManager;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.ar1ls.tcaddon.interfaces.nei.IDisableScrollMove;

/**
 * NEI leaves the mouse wheel to screens marked IDisableScrollMove (the backpack scrolls its rows).
 */
@Mixin(value = GuiContainerManager.class, remap = false)
public abstract class MixinGuiContainerManager {

    @Shadow
    public GuiContainer window;

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void metaMods$mouseScrolled(int scrolled, CallbackInfo ci) {
        // Cancelling at the head skips every part of NEI's handling, but only for this one wheel
        // event.
        if (window instanceof IDisableScrollMove) ci.cancel();
    }
}
