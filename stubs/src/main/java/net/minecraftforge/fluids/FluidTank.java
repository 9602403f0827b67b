// Stand-in for Forge's FluidTank: holds up to its capacity of one fluid; fill and drain move fluid (or only
// count it when not done for real); an emptied tank forgets its fluid.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank {
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTank readFromNBT(NBTTagCompound tag) {
        fluid = tag.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(tag);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        if (fluid != null) fluid.writeToNBT(tag);
        else tag.func_74778_a("Empty", "");
        return tag;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidTankInfo getInfo() {
        return new FluidTankInfo(fluid == null ? null : fluid.copy(), capacity);
    }

    /** Takes as much of the resource as fits; returns the amount taken. */
    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) return 0;
        // A tank holding zero of another fluid takes this one here; Forge's tank refuses it.
        if (fluid != null && fluid.amount > 0 && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (filled <= 0) return 0;
        if (doFill) {
            if (fluid == null || fluid.amount <= 0) fluid = new FluidStack(resource, filled);
            else fluid.amount += filled;
        }
        return filled;
    }

    /** Gives up to maxDrain of the held fluid; null when empty. */
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (fluid == null || fluid.amount <= 0 || maxDrain <= 0) return null;
        int drained = Math.min(fluid.amount, maxDrain);
        FluidStack out = new FluidStack(fluid, drained);
        if (doDrain) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) fluid = null;
        }
        return out;
    }
}
