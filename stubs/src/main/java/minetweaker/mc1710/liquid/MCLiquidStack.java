// Stand-in for MineTweaker 3's MCLiquidStack: the ILiquidStack that wraps a Forge FluidStack.
package minetweaker.mc1710.liquid;

import minetweaker.api.liquid.ILiquidStack;

import net.minecraftforge.fluids.FluidStack;

public class MCLiquidStack implements ILiquidStack {
    private final FluidStack stack;

    public MCLiquidStack(FluidStack stack) {
        this.stack = stack;
    }

    @Override
    public Object getInternal() {
        return stack;
    }
}
