// Stand-in for MineTweaker 3's MineTweakerMC: converts between the scripts' stacks and Minecraft's.
package minetweaker.api.minecraft;

import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.mc1710.item.MCItemStack;
import minetweaker.mc1710.liquid.MCLiquidStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class MineTweakerMC {
    /** The wrapped ItemStack itself (no copy), or null for null. */
    public static ItemStack getItemStack(IItemStack item) {
        if (item == null) return null;
        Object internal = item.getInternal();
        if (!(internal instanceof ItemStack)) throw new IllegalArgumentException("Not a Minecraft item stack: " + item);
        return (ItemStack) internal;
    }

    public static IItemStack getIItemStack(ItemStack stack) {
        return stack == null ? null : new MCItemStack(stack);
    }

    public static FluidStack getLiquidStack(ILiquidStack liquid) {
        if (liquid == null) return null;
        Object internal = liquid.getInternal();
        if (!(internal instanceof FluidStack)) throw new IllegalArgumentException("Not a Forge fluid stack: " + liquid);
        return (FluidStack) internal;
    }

    public static ILiquidStack getILiquidStack(FluidStack stack) {
        return stack == null ? null : new MCLiquidStack(stack);
    }
}
