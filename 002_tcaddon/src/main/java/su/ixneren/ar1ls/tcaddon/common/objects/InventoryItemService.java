/*
 * Keeps an item-stored inventory in the stack's NBT. bakeOf seeds a new stack with a slot count
 * and the activate flag set to false. getInventory sizes a MetaBasicInventory from that count and
 * loads its contents from the same compound. assignUUID tags a stack once with a random UUID, and
 * itemStackUUIDEquals matches stacks by it.
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;

public class InventoryItemService {

    public static final String TAG_INVENTORY_SLOT_COUNT = "inventorySlotCount";
    public static final String TAG_RANDOM_UUID = "backpackUUID";
    public static final String TAG_IS_ACTIVATE_ITEM_HANDLER = "isActivate";

    public static ItemStack bakeOf(Item item, int resId, int slotCount) {
        ItemStack itemStack = new ItemStack(item, 1, resId);

        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        nbtTagCompound.func_74768_a(TAG_INVENTORY_SLOT_COUNT, slotCount);
        // Stored false on creation; nothing in this class reads or changes it.
        nbtTagCompound.func_74757_a(TAG_IS_ACTIVATE_ITEM_HANDLER, false);
        itemStack.func_77982_d(nbtTagCompound);

        return itemStack;
    }

    public static MetaBasicInventory getInventory(ItemStack itemBackpack) {
        // A stack without the count tag gives size 0.
        int invSize = ItemNBTHelper.getInt(itemBackpack, TAG_INVENTORY_SLOT_COUNT, 0);

        MetaBasicInventory basicInventory = new MetaBasicInventory("", false, invSize);

        // With no stack or no tag the inventory is returned empty at the size read above.
        if(itemBackpack != null && itemBackpack.func_77942_o())
            basicInventory.readInventory(itemBackpack.func_77978_p());

        return basicInventory;
    }

    /**
     * This method compares UUID backpacks.
     */
    public static boolean itemStackUUIDEquals(ItemStack searchItem, ItemStack requireItem) {
        // The two defaults differ, "1" and "2", so two stacks that both lack a UUID never count as
        // equal.
        String searchUUIDItem = ItemNBTHelper.getString(searchItem, TAG_RANDOM_UUID, "1");
        String requireUUIDItem = ItemNBTHelper.getString(requireItem, TAG_RANDOM_UUID, "2");

        return searchUUIDItem.equals(requireUUIDItem);
    }

    /**
     * Gives the held stack its UUID on first use. The changed stack goes to the player's client at
     * once, so the GUI opened right after it is built on a stack with the same UUID.
     */
    public static void assignUUID(EntityPlayer player, ItemStack itemStack) {
        // An existing UUID is kept, so repeated calls never change a stack's identity.
        if (ItemNBTHelper.getString(itemStack, TAG_RANDOM_UUID, null) != null) return;
        ItemNBTHelper.setString(itemStack, TAG_RANDOM_UUID, UUID.randomUUID().toString());
        Slot slot = player.field_71069_bz.func_75147_a(player.field_71071_by, player.field_71071_by.field_70461_c);
        // Only server players get the slot update; on the client the NBT is set locally and
        // nothing is sent.
        if (player instanceof EntityPlayerMP && slot != null) ((EntityPlayerMP) player).func_71111_a(player.field_71069_bz, slot.field_75222_d, itemStack);
    }

    public static int getAllSlotsCount(ItemStack itemContainer) {
        return ItemNBTHelper.getInt(itemContainer, TAG_INVENTORY_SLOT_COUNT, 0);
    }

    public static int[] getBufferArray(ItemStack itemBackpack) {
        int invSize = getAllSlotsCount(itemBackpack);

        int[] slotBufferArray = new int[invSize];

        // Maps each index to itself, e.g. a count of 3 gives {0, 1, 2}; a count of 0 gives an
        // empty array.
        for (int i = 0; i < invSize; i++) slotBufferArray[i] = i;

        return slotBufferArray;
    }

}
