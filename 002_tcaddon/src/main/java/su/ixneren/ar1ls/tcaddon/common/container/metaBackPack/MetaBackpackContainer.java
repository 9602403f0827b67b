/*
 * Backpack screen over the inventory stored in the backpack item, with the grid size, positions
 * and upgrade slot count taken from its MetaBackpackObject. Storage slots come first and are
 * followed by upgrade slots that take only filters. func_75144_a checks any click that would put a
 * stack into storage against the filters in the upgrade slots before passing it to the base click
 * handling. isOpenedItemNotHeld reports true once the held item stops being this same backpack by
 * UUID.
 */
package su.ixneren.ar1ls.tcaddon.common.container.metaBackPack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaContainerWithScroll;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpack;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpackService;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.metaBackpack.MetaBackpackFilter;
import su.ixneren.ar1ls.tcaddon.common.objects.InventoryItemService;
import su.ixneren.ar1ls.tcaddon.common.objects.backpack.MetaBackpackObject;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;

public class MetaBackpackContainer extends MetaContainerWithScroll {

    public MetaBackpackContainer(
        InventoryPlayer inventoryPlayer, ItemStack itemStack, MetaBackpackObject metaBackpackObject
    ) {
        // Storage holds column × length slots; the click check and the filter scan below both
        // treat indexes under that product as storage.
        super(
            inventoryPlayer, itemStack, metaBackpackObject.getPlayerInventoryX(), metaBackpackObject.getPlayerInventoryY(),
            metaBackpackObject.getMaxVisibleSlots(), metaBackpackObject.getLength(), metaBackpackObject.getSlotStartPositionX(),
            metaBackpackObject.getSlotStartPositionY(), 18, 18, metaBackpackObject.getColumn(), metaBackpackObject.getLength(),
            RecipeManager.backpackBlackList, MetaBackpackService.getInventory(itemStack)
        );
    }

    @Override
    protected void initializeSlots() {
        // The slot list is emptied first, so after this method it holds only the storage slots
        // followed by the upgrade slots.
        this.field_75151_b.clear();

        // Storage slots refuse filters. inventorySlotIndex carries on into the upgrade slots, so
        // these take the inventory indexes after storage, which is the range filtersAllow scans.
        addSlotsToInventory(
            getSlotStartPositionX(), getSlotStartPositionY(), getSlotPaddingX(), getSlotPaddingY(), getColumn(), getLength(),
            (x, y) ->
                MetaBaseSlot.builder(getMetaBasicInventory(), inventorySlotIndex++, x, y)
                    .addBlackListItem(MetaBackpackFilter.class)
                    .create()

        );

        MetaBackpackObject metaBackpackObject = MetaBackpackService.getBackPackObject(getItemStack());

        // One row of upgrade slots, sized by the backpack object, each holding a single filter.
        addSlotsToInventory(
            metaBackpackObject.getUpgradeSlotStartX(), metaBackpackObject.getUpgradeSlotStartY(), metaBackpackObject.getUpgradeSlotCount(), 1,
            (x, y) ->
                MetaBaseSlot.builder(getMetaBasicInventory(), inventorySlotIndex++, x, y)
                    .addWhiteListItem(MetaBackpackFilter.class)
                    .slotStackLimit(1)
                    .create()
        );
    }

    /**
     * A stack going into the storage slots (by hand, hotbar key or shift-click from the player's
     * slots) must pass the filters in the upgrade slots; filters themselves go to those slots.
     */
    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int clickType, EntityPlayer player) {
        ItemStack incoming = null;
        // For a storage slot, a hotbar key press (clickType 2, button 0–8) brings in that hotbar
        // stack; any other click brings in the cursor stack.
        if (slotId >= 0 && slotId < getColumn() * getLength()) {
            incoming = clickType == 2 && mouseButton >= 0 && mouseButton < 9 ? player.field_71071_by.func_70301_a(mouseButton) : player.field_71071_by.func_70445_o();
        } else if (clickType == 1 && slotId >= getMetaBasicInventory().func_70302_i_() && slotId < field_75151_b.size()) {
            incoming = func_75139_a(slotId).func_75211_c();
        }
        // Filters skip the check so they can still reach the upgrade slots. A refused click
        // returns null before the base handler runs, so nothing moves.
        if (incoming != null && !(incoming.func_77973_b() instanceof MetaBackpackFilter) && !filtersAllow(incoming)) return null;
        return super.func_75144_a(slotId, mouseButton, clickType, player);
    }

    /**
     * A whitelist filter lets in only the items in its slots, a blacklist filter ("filterMode"
     * true) all but those; item and damage must match. Every filter present must agree.
     */
    private boolean filtersAllow(ItemStack stack) {
        // Scans the upgrade indexes; empty or non-filter slots are skipped, so with no filters
        // every stack passes.
        for (int slot = getColumn() * getLength(); slot < getMetaBasicInventory().func_70302_i_(); slot++) {
            ItemStack filter = getMetaBasicInventory().func_70301_a(slot);
            if (filter == null || !(filter.func_77973_b() instanceof MetaBackpackFilter)) continue;
            boolean listed = false;
            for (ItemStack entry : InventoryItemService.getInventory(filter).getInventoryContents()) listed |= entry != null && itemStackEqualWithoutNBT(entry, stack);
            // The mode defaults to false (whitelist). A whitelist listing cobblestone gives
            // listed=true ≠ false and passes cobblestone, but refuses dirt (false == false). A
            // blacklist listing cobblestone refuses cobblestone (true == true).
            if (listed == ItemNBTHelper.getBoolean(filter, MetaBackpackFilter.TAG_FILTER_MODE, false)) return false;
        }
        return true;
    }

    @Override
    public boolean isOpenedItemNotHeld(EntityPlayer player) {
        // The screen counts as not held when the hand is empty, holds a non-backpack, or holds a
        // backpack with a different UUID.
        ItemStack currentItem = player.func_71045_bC();
        return currentItem == null ||
            !(currentItem.func_77973_b() instanceof MetaBackpack) ||
            !MetaBackpackService.itemStackUUIDEquals(currentItem, getItemStack());
    }
}
