/*
 * Writes an item stack into an NBT compound as id, Count, Damage and an optional tag, and reads it
 * back from the same keys.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.buffer;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IBufferItemStackSerializer {

    default void writeItemStackToNBT(NBTTagCompound tag, ItemStack itemStack) {
        tag.func_74777_a("id", (short) Item.func_150891_b(itemStack.func_77973_b()));
        // Count is saved as an int, so stack sizes beyond a byte's range are kept.
        tag.func_74768_a("Count", itemStack.field_77994_a);
        // Damage is read through one fixed item's getDamage and then narrowed to a short.
        tag.func_74777_a("Damage", (short) Items.field_151072_bj.getDamage(itemStack));
        if (itemStack.field_77990_d != null) {
            tag.func_74782_a("tag", itemStack.field_77990_d);
        }
    }

    default ItemStack readItemStackFromNBT(NBTTagCompound tag) {
        int itemID = tag.func_74765_d("id");
        Item item = Item.func_150899_d(itemID);
        if (item == null) {
            // There is no item for the saved id, so null is returned and callers must skip it.
            return null;
        } else {
            int itemCount = tag.func_74762_e("Count");
            int damage = tag.func_74765_d("Damage");
            ItemStack itemStack = new ItemStack(item, itemCount, damage);
            // The tag is restored only when the key is present with the expected type.
            if (tag.func_150297_b("tag", 10)) {
                itemStack.field_77990_d = tag.func_74775_l("tag");
            }
            return itemStack;
        }
    }

}
