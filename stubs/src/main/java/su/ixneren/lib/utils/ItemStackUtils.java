// Stand-in for metalib's ItemStackUtils: builds a stack from a registry id ("modid:name"), meta, NBT text
// and count.
package su.ixneren.lib.utils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.lib.MetaLib;

public class ItemStackUtils {
    public static ItemStack getItemStack(String id, int meta, String nbt, int amount) {
        Item item = (Item) Item.field_150901_e.func_82594_a(id);
        if (item == null) {
            MetaLib.logger.warn("Unknown item id {}", id);
            return null;
        }
        ItemStack stack = new ItemStack(item, amount, meta);
        if (nbt != null && !nbt.isEmpty()) {
            try {
                NBTBase tag = JsonToNBT.func_150315_a(nbt);
                if (tag instanceof NBTTagCompound) stack.func_77982_d((NBTTagCompound) tag);
            } catch (NBTException e) {
                MetaLib.logger.warn("Bad NBT for {}: {}", id, e.getMessage());
            }
        }
        return stack;
    }
}
