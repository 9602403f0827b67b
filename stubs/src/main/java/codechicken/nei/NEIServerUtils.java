// Stand-in for NEI's NEIServerUtils: finds items by their registry name.
package codechicken.nei;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

public class NEIServerUtils {
    /** A stack of the item registered as "modid:name", with the NBT given as JSON text (or none); null if no such item. */
    public static ItemStack getModdedItem(String itemId, String nbtString) {
        Item item = (Item) Item.field_150901_e.func_82594_a(itemId);
        if (item == null) return null;
        ItemStack stack = new ItemStack(item);
        if (nbtString != null) {
            try {
                stack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(nbtString));
            } catch (NBTException e) {
                throw new IllegalArgumentException("Bad NBT for " + itemId + ": " + nbtString, e);
            }
        }
        return stack;
    }
}
