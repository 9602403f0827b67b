/*
 * Creates the BALANCED aspect, whose components are the aspects Aspect.getPrimalAspects returns.
 * The static field stays null until registerAspects runs, and each call replaces it with a new
 * Aspect.
 */
package su.ixneren.ar1ls.tcaddon.common.metaAspect;

import net.minecraft.util.ResourceLocation;

import thaumcraft.api.aspects.Aspect;

public class RegisterMetaAspect {

    public static Aspect BALANCED;

    public static void registerAspects() {
        BALANCED = new Aspect(
            "balanced", // tag
            0xDFDFDF, // color
            Aspect.getPrimalAspects().toArray(new Aspect[0]), // components
            new ResourceLocation("minecraft:items/diamond.png"), // icon
            1 // blend
        );
    }
}
