// Stand-in for Thaumcraft 4's wand item: a stack's rod and cap (by tag) and its stored vis of each primal live
// in the stack's NBT; a wand holds up to its rod's capacity x 100 of each.
package thaumcraft.common.items.wands;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.wands.WandRod;

public class ItemWandCasting extends Item {
    public ItemWandCasting() {
        func_77625_d(1);
        func_77655_b("wandCasting");
    }

    private static NBTTagCompound tag(ItemStack stack) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    public WandRod getRod(ItemStack stack) {
        return WandRod.rods.get(tag(stack).func_74779_i("rod"));
    }

    public void setRod(ItemStack stack, WandRod rod) {
        tag(stack).func_74778_a("rod", rod.getTag());
    }

    public int getMaxVis(ItemStack stack) {
        WandRod rod = getRod(stack);
        // Thaumcraft gives sceptres half again this capacity; this stub doesn't.
        return rod == null ? 0 : rod.getCapacity() * 100;
    }

    public int getVis(ItemStack stack, Aspect aspect) {
        return tag(stack).func_74762_e(aspect.getTag());
    }

    /** Stores up to the amount (when doit) and returns the part that did not fit. */
    public int addRealVis(ItemStack stack, Aspect aspect, int amount, boolean doit) {
        int stored = getVis(stack, aspect);
        int after = Math.min(getMaxVis(stack), stored + amount);
        if (doit) tag(stack).func_74768_a(aspect.getTag(), after);
        return stored + amount - after;
    }
}
