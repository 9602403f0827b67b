// Stand-in for MineTweaker 3's ILiquidStack: a script's liquid stack; getInternal() is the Forge FluidStack.
package minetweaker.api.liquid;

public interface ILiquidStack {
    Object getInternal();
}
