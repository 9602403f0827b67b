/*
 * Screen for editing a backpack filter: nine one-item slots at (8, 17) over the inventory stored
 * in the filter stack, placed after the base container's slots. Clicks on those slots set ghost
 * copies instead of moving items. Shift-clicks anywhere do nothing. isOpenedItemNotHeld reports
 * true once the held item stops being this filter by UUID.
 */
package su.ixneren.ar1ls.tcaddon.common.container.metaBackpackFilter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.container.MetaTCBaseContainerItem;
import su.ixneren.ar1ls.tcaddon.common.container.base.slot.MetaBaseSlot;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.metaBackpack.MetaBackpackFilter;
import su.ixneren.ar1ls.tcaddon.common.objects.InventoryItemService;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;

public class MetaBackpackFilterContainer extends MetaTCBaseContainerItem {
    public MetaBackpackFilterContainer(InventoryPlayer inventoryPlayer, ItemStack itemStack) {
        super(
            inventoryPlayer,
            itemStack,
            Positions.metaBackpackFilterContainer.x, Positions.metaBackpackFilterContainer.y,
            InventoryItemService.getInventory(itemStack)
        );

        addSlotsToInventory(8, 17, 1, 9, (x, y) ->
            MetaBaseSlot.builder(getMetaBasicInventory(), inventorySlotIndex++, x, y)
                .slotStackLimit(1)
                .create()
        );
    }

    /**
     * The nine filter slots are ghost slots: a click there puts one copy of the stack on the
     * cursor into the slot (an empty cursor clears it) and the player keeps the stack. Nothing is
     * shift-clicked into them.
     */
    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int clickType, EntityPlayer player) {
        // Ids from getMainInventoryLength to the end of the list are the filter slots added in the
        // constructor.
        if (slotId >= getMainInventoryLength() && slotId < field_75151_b.size()) {
            // The cursor stack is copied and cut to one item; a cursor of 32 torches leaves 1
            // torch in the slot and still 32 on the cursor.
            ItemStack ghost = player.field_71071_by.func_70445_o() == null ? null : player.field_71071_by.func_70445_o().func_77946_l();
            if (ghost != null) ghost.field_77994_a = 1;
            func_75139_a(slotId).func_75215_d(ghost);
            return null;
        }
        // Shift-clicks are dropped so nothing is moved into the ghost slots; other clicks on
        // player slots go to the normal handler.
        return clickType == 1 ? null : super.func_75144_a(slotId, mouseButton, clickType, player);
    }

    public boolean isOpenedItemNotHeld(EntityPlayer player) {
        ItemStack currentItem = player.func_71045_bC();
        return currentItem == null ||
            !(currentItem.func_77973_b() instanceof MetaBackpackFilter) ||
            !InventoryItemService.itemStackUUIDEquals(currentItem, getItemStack());
    }
}
