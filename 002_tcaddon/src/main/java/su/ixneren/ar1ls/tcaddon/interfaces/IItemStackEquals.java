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
}
