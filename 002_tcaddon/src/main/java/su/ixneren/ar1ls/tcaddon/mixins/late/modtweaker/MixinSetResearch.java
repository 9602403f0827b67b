package su.ixneren.ar1ls.tcaddon.mixins.late.modtweaker;

import modtweaker2.mods.thaumcraft.handlers.Research;
import modtweaker2.mods.thaumcraft.research.SetResearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IResearchItemSpecialKey;

import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchItem;

/**
 * A SPECIALKEY action sets the research's special-key flag and marks itself applied, so MineTweaker keeps it to
 * undo; its undo puts back the flag it found. The shadows are ModTweaker's own package-private fields.
 */
@Mixin(value = SetResearch.class, remap = false)
public abstract class MixinSetResearch {

    @Shadow
    String key;

    @Shadow
    boolean flag;

    @Shadow
    Research.SetType type;

    @Shadow
    boolean applied;

    @Unique
    private boolean metaMods$before;

    /**
     * For SPECIALKEY, ModTweaker's own apply is always cancelled. If no research has the key,
     * nothing changes and applied stays as it was.
     */
    @Inject(method = "apply", at = @At("HEAD"), cancellable = true)
    private void metaMods$apply(CallbackInfo ci) {
        IResearchItemSpecialKey item = metaMods$specialResearch(ci);
        if (item == null) return;
        // The flag found here is kept per action, so undo restores that value rather than false.
        metaMods$before = item.metaMods$getSpecialKey();
        item.metaMods$setSpecialKey(flag);
        applied = true;
    }

    /**
     * Undo of a SPECIALKEY action whose key matches no research does nothing.
     */
    @Inject(method = "undo", at = @At("HEAD"), cancellable = true)
    private void metaMods$undo(CallbackInfo ci) {
        IResearchItemSpecialKey item = metaMods$specialResearch(ci);
        if (item != null) item.metaMods$setSpecialKey(metaMods$before);
    }

    /**
     * For a SPECIALKEY action: cancels ModTweaker's own handling and gives the research, or null
     * when no research has the key. Other set types are left to ModTweaker (null).
     */
    @Unique
    private IResearchItemSpecialKey metaMods$specialResearch(CallbackInfo ci) {
        // Matched by name, because the constant only exists once MixinResearchSetType has added it
        // at runtime.
        if (!"SPECIALKEY".equals(type.name())) return null;
        ci.cancel();
        ResearchItem item = ResearchCategories.getResearch(key);
        // The cast holds because MixinResearchItem makes every ResearchItem implement
        // IResearchItemSpecialKey.
        return item == null ? null : (IResearchItemSpecialKey) item;
    }
}
