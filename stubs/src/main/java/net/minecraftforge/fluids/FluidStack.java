// Stand-in for Forge's FluidStack (only the type, for the gui stubs; the Forge stand-ins hold the full one).
package net.minecraftforge.fluids;

public class FluidStack {
}
