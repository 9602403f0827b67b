package su.ixneren.ar1ls.tcaddon.mixins.late.modtweaker;

import modtweaker2.mods.thaumcraft.handlers.Research;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Reaches the private constructor of ModTweaker's research set type, so MixinResearchSetType can
 * make a new constant.
 */
@Mixin(value = Research.SetType.class, remap = false)
public interface IResearchSetTypeInvoker {

    /**
     * The enum constructor takes the name and ordinal. Mixin replaces this body, so the throw only
     * runs if the invoker is not applied.
     */
    @Invoker("<init>")
    static Research.SetType metaMods$create(String name, int ordinal) {
        throw new AssertionError();
    }
}
