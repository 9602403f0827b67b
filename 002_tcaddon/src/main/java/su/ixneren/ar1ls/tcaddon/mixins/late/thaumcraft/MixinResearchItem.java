/*
 * Adds a boolean to each research, read and written through IResearchItemSpecialKey. While that
 * boolean is set, getText is answered with the scripted description that RecipeManager finds for
 * the research key.
 */
package su.ixneren.ar1ls.tcaddon.mixins.late.thaumcraft;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.ar1ls.tcaddon.common.objects.specialResearch.SpecialResearchDescription;
import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IResearchItemSpecialKey;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;

import thaumcraft.api.research.ResearchItem;

/**
 * Gives every research the special-key flag that mods.metathaumcraft.specialResearch.setSpecial
 * sets; a research with the flag shows, as its text, the description a script gave its key with
 * mods.metathaumcraft.specialDescription.addDesc.
 */
@Mixin(value = ResearchItem.class, remap = false)
public abstract class MixinResearchItem implements IResearchItemSpecialKey {

    @Shadow
    @Final
    public String key;

    /**
     * Starts false, so research that no script has flagged keep their own text.
     */
    @Unique
    private boolean metaMods$specialKey;

    @Override
    public boolean metaMods$getSpecialKey() {
        return metaMods$specialKey;
    }

    @Override
    public void metaMods$setSpecialKey(boolean specialKey) {
        metaMods$specialKey = specialKey;
    }

    /**
     * Runs before the original getText. A flagged research whose key has no description still
     * falls through to the original text, because the return value is set only when one is found.
     */
    @Inject(method = "getText", at = @At("HEAD"), cancellable = true)
    private void metaMods$getText(CallbackInfoReturnable<String> cir) {
        if (!metaMods$specialKey) return;
        SpecialResearchDescription description = RecipeManager.findSpecialResearchDescription(key);
        if (description != null) cir.setReturnValue(description.getDescription());
    }
}
