// Stand-in for ModTweaker 2's InputHelper: converts script inputs to Minecraft/Forge objects.
package modtweaker2.helpers;

import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraftforge.fluids.FluidStack;

public class InputHelper {
    public static FluidStack toFluid(ILiquidStack liquid) {
        return MineTweakerMC.getLiquidStack(liquid);
    }
}
