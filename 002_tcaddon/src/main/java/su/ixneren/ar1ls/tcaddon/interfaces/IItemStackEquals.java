package su.ixneren.ar1ls.tcaddon.interfaces;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IItemStackEquals {

    /**
     * Проверяет, является ли тег указанных ItemStack — таким же.
     */
    default boolean areItemStackTagsEqual(ItemStack stack1, ItemStack stack2) {
        // Two null stacks count as equal; one null never matches.
        if (stack1 == null && stack2 == null) {
            return true;
        } else if (stack1 == null || stack2 == null) {
            return false;
        } else {
            NBTTagCompound nbt1 = stack1.func_77978_p();
            NBTTagCompound nbt2 = stack2.func_77978_p();
            // An empty compound is treated like no tag, so empty and absent tags compare equal.
            if (nbt1 != null && nbt1.field_74784_a.isEmpty()) {
                nbt1 = null;
            }
            if (nbt2 != null && nbt2.field_74784_a.isEmpty()) {
                nbt2 = null;
            }
            if (nbt1 == null && nbt2 == null) {
                return true;
            }
            if (nbt1 != null && nbt2 != null) {
                // Both tags present: full compound equality decides.
                return nbt1.equals(nbt2);
            } else
                return false;
        }
    }

    /**
     * Same item, damage and tag; the stack sizes are not compared.
     */
    default boolean itemStackEqual(ItemStack stack1, ItemStack stack2) {
        return itemStackEqualWithoutNBT(stack1, stack2) && areItemStackTagsEqual(stack1, stack2);
    }

    /**
     * Same item, damage, tag and stack size.
     */
    default boolean itemStackEqualWithSize(ItemStack stack1, ItemStack stack2) {
        return itemStackEqual(stack1, stack2) && (stack1 == null || stack1.field_77994_a == stack2.field_77994_a);
    }

    /**
     * Same item and damage; tags and sizes are not compared. Two null stacks are equal.
     */
    default boolean itemStackEqualWithoutNBT(ItemStack stack1, ItemStack stack2) {
        if (stack1 == null || stack2 == null) return stack1 == stack2;
        return stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_77960_j() == stack2.func_77960_j();
    }

    /**
     * Whether an upgrade of the given type sits in the holder's upgrade slots; holders without
     * upgrade slots have none.
     */
    default boolean getUpgradeInSlot(int type) {
        return false;
    }
}
