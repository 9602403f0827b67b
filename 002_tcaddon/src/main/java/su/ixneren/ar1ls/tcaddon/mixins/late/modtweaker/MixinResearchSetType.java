/*
 * When the enum's static initializer ends, grows the enum's hidden $VALUES array by one. The last
 * slot gets a new SPECIALKEY constant built through IResearchSetTypeInvoker.
 */
package su.ixneren.ar1ls.tcaddon.mixins.late.modtweaker;

import java.util.Arrays;

import modtweaker2.mods.thaumcraft.handlers.Research;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the SPECIALKEY constant to ModTweaker's research set types once the enum is built, so
 * ZenSpecialResearch finds it by name.
 */
@Mixin(value = Research.SetType.class, remap = false)
public abstract class MixinResearchSetType {

    @Shadow
    @Final
    @Mutable
    private static Research.SetType[] $VALUES;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void metaMods$addSpecialKey(CallbackInfo ci) {
        // The new constant's ordinal equals its index. If there were five built-in constants, the
        // array becomes six long and SPECIALKEY gets ordinal 5 at index 5.
        Research.SetType[] values = Arrays.copyOf($VALUES, $VALUES.length + 1);
        values[values.length - 1] = IResearchSetTypeInvoker.metaMods$create("SPECIALKEY", values.length - 1);
        $VALUES = values;
    }
}
