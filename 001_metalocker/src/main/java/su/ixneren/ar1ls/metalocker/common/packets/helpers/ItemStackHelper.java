/*
 * Converts between an ItemStack and a flat record of item id string, meta, NBT text and stack
 * size, and back again. fromItemStack fills the four fields from a stack. toItemStack rebuilds a
 * stack through getItemStackMaybeNull, which returns null when the id cannot be resolved.
 */
package su.ixneren.ar1ls.metalocker.common.packets.helpers;

import cpw.mods.fml.common.registry.GameRegistry;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.logging.log4j.Level;

import su.ixneren.lib.MetaLib;

@Data
@Accessors(chain = false)
@AllArgsConstructor(staticName = "of")
@NoArgsConstructor
public class ItemStackHelper {

    public String itemName;
    public int itemMeta;
    public String itemNBT;
    public int itemStackSize;

    /**
     * Returns null when itemName is not a resolvable "domain:name" id; callers must check the
     * result.
     */
    public ItemStack toItemStack() {
        return getItemStackMaybeNull(itemName, itemMeta, itemNBT, itemStackSize);
    }

    public static ItemStackHelper fromItemStack(ItemStack stack) {
        return of(
            Item.field_150901_e.func_148750_c(stack.func_77973_b()),
            stack.func_77960_j(),
            stack.func_77942_o() ? stack.field_77990_d.toString() : "",
            stack.field_77994_a
        );
    }


    /**
     * id must be non-null because split is called on it before any check.
     */
    public static ItemStack getItemStackMaybeNull(String id, int meta, String nbt, int amount) {
        // Only exactly two parts are accepted: "minecraft:stone" gives ["minecraft", "stone"],
        // while "stone" (one part) or "a:b:c" (three parts) is logged and returns null.
        String[] idSplit = id.split(":");
        Item item = idSplit.length == 2 ? GameRegistry.findItem(idSplit[0], idSplit[1]) : null;
        if (idSplit.length != 2 || item == null) {
            MetaLib.logger.log(Level.ERROR,"ItemStackUtils: Invalid item id: " + id);
            return null;
        }

        ItemStack itemStack = new ItemStack(item, amount, meta);

        // Null or empty nbt skips parsing and yields a stack with no tag.
        if (nbt != null && !nbt.isEmpty()) {
            try {
                // If the parsed tag is not a compound, the cast throws and is caught below like
                // any parse error.
                NBTTagCompound nbtTagCompound = (NBTTagCompound) JsonToNBT.func_150315_a(nbt);
                if (nbtTagCompound != null) {
                    itemStack.func_77982_d(nbtTagCompound);
                }
            } catch (Exception e) {
                // A bad NBT string is only logged; the stack is still returned, just without its
                // tag.
                MetaLib.logger.log(Level.ERROR,"Error while parsing NBT for item " + id + " with meta " + meta + " and nbt " + nbt);
            }
        }

        return itemStack;
    }
}
