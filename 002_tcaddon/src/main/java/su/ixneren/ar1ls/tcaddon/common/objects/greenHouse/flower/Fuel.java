/*
 * Describes one fuel entry: a solid item stack or a fluid stack, plus a burn time. The public
 * constructors set exactly one of solid and fluid and leave the other null, while of and the NBT
 * constructor accept any combination. writeFromNBT writes only the stacks that are non-null, so
 * reading the compound back leaves the same fields null.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower;

import cpw.mods.fml.common.registry.GameRegistry;

import lombok.Data;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

@Data
public class Fuel {
    public static final String SOLID_TAG = "Solid";
    public static final String FLUID_TAG = "Fluid";
    public static final String BURN_TIME_TAG = "BurnTime";

    private final ItemStack solid;
    private final FluidStack fluid;
    private final int burnTime;

    public Fuel(ItemStack itemStack, int burnTime) {
        this.solid = itemStack;
        this.fluid = null;
        this.burnTime = burnTime;
    }

    public Fuel(FluidStack fluidStack, int burnTime) {
        this.solid = null;
        this.fluid = fluidStack;
        this.burnTime = burnTime;
    }

    public Fuel(NBTTagCompound cmp) {
        // Each stack is read only when its tag is present, and a missing tag leaves that field
        // null.
        this.solid = cmp.func_74764_b(SOLID_TAG) ? ItemStack.func_77949_a(cmp.func_74775_l(SOLID_TAG)) : null;
        this.fluid = cmp.func_74764_b(FLUID_TAG) ? FluidStack.loadFluidStackFromNBT(cmp.func_74775_l(FLUID_TAG)) : null;
        this.burnTime = cmp.func_74762_e(BURN_TIME_TAG);
    }

    public void writeFromNBT(NBTTagCompound cmp) {
        if (this.solid != null) cmp.func_74782_a(SOLID_TAG, this.solid.func_77955_b(new NBTTagCompound()));
        if (this.fluid != null) cmp.func_74782_a(FLUID_TAG, this.fluid.writeToNBT(new NBTTagCompound()));
        cmp.func_74768_a(BURN_TIME_TAG, this.burnTime);
    }

    /**
     * Tries the item registry first, then the block registry under the same mod id and name, and
     * uses a fixed fallback block when that block yields no item.
     */
    private Item fetchItem(String modId, String name) {
        Item item = GameRegistry.findItem(modId, name);
        if (item != null) return item;

        Block block = GameRegistry.findBlock(modId, name);
        item = Item.func_150898_a(block);
        if (item == null) return Item.func_150898_a(Blocks.field_150350_a);
        return item;
    }

    private Fuel(ItemStack solid, FluidStack fluid, int burnTime) {
        this.solid = solid;
        this.fluid = fluid;
        this.burnTime = burnTime;
    }

    public static Fuel of(ItemStack solid, FluidStack fluid, int burnTime) {
        return new Fuel(solid, fluid, burnTime);
    }
}
