// Stand-in for Forge's FluidContainerRegistry: filled containers (the water and lava buckets first) with the
// fluid they hold and the empty container they leave.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
    public static final int BUCKET_VOLUME = 1000;
    private static final List<Data> containers = new ArrayList<>();

    /** One filled container: its fluid, the filled stack and the empty one it leaves (may be null). */
    private static final class Data {
        final FluidStack fluid;
        final ItemStack filled, empty;

        Data(FluidStack fluid, ItemStack filled, ItemStack empty) {
            this.fluid = fluid;
            this.filled = filled;
            this.empty = empty;
        }
    }

    static {
        // Only the two buckets are registered here; Forge also registers the water bottle with the
        // empty glass bottle.
        registerFluidContainer(new FluidStack(FluidRegistry.WATER, BUCKET_VOLUME), new ItemStack(Items.field_151131_as), new ItemStack(Items.field_151133_ar));
        registerFluidContainer(new FluidStack(FluidRegistry.LAVA, BUCKET_VOLUME), new ItemStack(Items.field_151129_at), new ItemStack(Items.field_151133_ar));
    }

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
        if (find(filledContainer) != null) return false;
        containers.add(new Data(stack.copy(), filledContainer.func_77946_l(), ItemStack.func_77944_b(emptyContainer)));
        return true;
    }

    private static Data find(ItemStack filledContainer) {
        if (filledContainer == null) return null;
        for (Data data : containers) {
            if (data.filled.func_77969_a(filledContainer)) return data;
        }
        return null;
    }

    /** A copy of the fluid in the filled container, or null when the stack is no registered filled container. */
    public static FluidStack getFluidForFilledItem(ItemStack container) {
        Data data = find(container);
        return data == null ? null : data.fluid.copy();
    }

    /** The empty container the filled one leaves when drained, or null. */
    public static ItemStack drainFluidContainer(ItemStack container) {
        Data data = find(container);
        return data == null ? null : ItemStack.func_77944_b(data.empty);
    }
}
