/*
 * Static helpers over InventoryItemService for backpack stacks. They derive slot counts from a
 * config entry, resolve a stack's config entry from its damage, read and toggle the isActivate NBT
 * flag, and count saved inventory entries. Total slots are column × length storage slots plus
 * upgrade slots, and bakeOf hands that total to the inherited builder.
 */
package su.ixneren.ar1ls.tcaddon.common.item.backpack;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.objects.InventoryItemService;
import su.ixneren.ar1ls.tcaddon.common.objects.backpack.MetaBackpackObject;
import su.ixneren.ar1ls.tcaddon.config.MetaBackpackConfig;

public class MetaBackpackService extends InventoryItemService {

    public static ItemStack bakeOf(MetaBackpack item, MetaBackpackObject object, int metaId) {
        // Example: 9 columns, length 3 and 2 upgrade slots give 27 + 2 = 29 slots.
        return bakeOf(item, metaId, getAllSlotCount(object));
    }

    public static int getAllSlotCount(MetaBackpackObject object) {
        return getSlotBufferCount(object) + object.getUpgradeSlotCount();
    }

    public static int getSlotBufferCount(MetaBackpackObject object) {
        return object.getColumn() * object.getLength();
    }

    public static MetaBackpackObject getBackPackObject(ItemStack itemStack) {
        // Damage is read through the vanilla item's getDamage and used as the config index, which
        // matches the creative-list metadata.
        return MetaBackpackConfig.getInstance().get(Items.field_151072_bj.getDamage(itemStack));
    }

    public static boolean getActivateMode(ItemStack stack) {
        return ItemNBTHelper.getBoolean(stack, "isActivate", false);
    }

    public static void changeActivateMode(ItemStack stack) {
        // A fresh stack reads false, so one call stores true.
        ItemNBTHelper.setBoolean(stack, "isActivate", !getActivateMode(stack));
    }

    public static int getLoadSlotBufferCount(ItemStack stack) {
        // Type 10 selects compound entries; a null list counts as 0. The result is the number of
        // saved entries, not the capacity.
        NBTTagList nbtTagList = ItemNBTHelper.getList(stack, MetaBasicInventory.getNBT_INV_TAG(), 10, true);
        return (nbtTagList == null) ? 0 : nbtTagList.func_74745_c();
    }

}
