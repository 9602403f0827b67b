// Stand-in for Forge's FluidStack: an amount (mB) of one fluid, saved as FluidName and Amount.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    public int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount);
    }

    public Fluid getFluid() {
        return fluid;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    /**
     * Compares fluid names only; Forge's FluidStack also needs equal NBT tags.
     */
    public boolean isFluidEqual(FluidStack other) {
        return other != null && other.fluid != null && fluid != null && fluid.getName().equals(other.fluid.getName());
    }

    /** True when the other stack is the same fluid and this stack holds at least as much. */
    public boolean containsFluid(FluidStack other) {
        return isFluidEqual(other) && amount >= other.amount;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.func_74778_a("FluidName", fluid.getName());
        tag.func_74768_a("Amount", amount);
        return tag;
    }

    /** The stack saved in the tag, or null when the tag names no registered fluid. */
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound tag) {
        if (tag == null) return null;
        Fluid fluid = FluidRegistry.getFluid(tag.func_74779_i("FluidName"));
        return fluid == null ? null : new FluidStack(fluid, tag.func_74762_e("Amount"));
    }
}
