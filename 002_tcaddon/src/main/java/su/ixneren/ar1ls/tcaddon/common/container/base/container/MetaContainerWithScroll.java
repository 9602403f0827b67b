/*
 * Builds a container for an item-held inventory whose grid is larger than the screen, showing a
 * scrolling window of it. The constructor rebuilds the slot list so the item slots come first and
 * the player inventory follows. scrollSlots moves the window, and updateVisibleSlots moves the
 * slots outside it off-screen. Clicks on blacklisted stacks are cancelled. The item inventory is
 * written back into the opened stack's NBT after each click and each shift-click.
 */
package su.ixneren.ar1ls.tcaddon.common.container.base.container;

import it.unimi.dsi.fastutil.objects.ObjectCollection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.container.IContainerSlotUtils;

public abstract class MetaContainerWithScroll extends MetaTCBaseContainerItem implements IItemStackEquals, IContainerSlotUtils {

    /**
     * Stacks here are matched ignoring NBT. A click on a matching stack, or a number-key swap that
     * would bring one in, is cancelled.
     */
    private final ObjectCollection<ItemStack> blackList;

    private final int maxVisibleSlots;
    private final int slotsPerRow;

    private final int slotStartPositionX;
    private final int slotStartPositionY;
    private final int slotPaddingX;
    private final int slotPaddingY;

    /**
     * column * length is the total number of item slots, and updateVisibleSlots expects them at
     * list indices 0 to column * length - 1.
     */
    private final int column;
    private final int length;

    /**
     * This is the index of the first visible item slot, counted in slots rather than rows, and it
     * is kept between 0 and total minus maxVisibleSlots.
     */
    private int scrollPosition;

    public MetaContainerWithScroll(InventoryPlayer inventoryPlayer, ItemStack itemStack, int playerInventoryX, int playerInventoryY, int maxVisibleSlots, int slotsPerRow, int slotStartPositionX, int slotStartPositionY, int slotPaddingX, int slotPaddingY, int column, int length, ObjectCollection<ItemStack> blackList, MetaBasicInventory metaBasicInventory) {
        super(inventoryPlayer, itemStack, playerInventoryX, playerInventoryY, metaBasicInventory);

        this.maxVisibleSlots = maxVisibleSlots;
        this.slotsPerRow = slotsPerRow;
        this.blackList = blackList;
        this.scrollPosition = 0;

        this.slotStartPositionX = slotStartPositionX;
        this.slotStartPositionY = slotStartPositionY;
        this.slotPaddingX = slotPaddingX;
        this.slotPaddingY = slotPaddingY;

        this.column = column;
        this.length = length;

        // Initialize slots
        initializeSlots();
        // The order matters. initializeSlots clears the player slots the super constructor added,
        // so item slots take the first indices. updateVisibleSlots reads them by those indices,
        // and drawPlayerInventory then appends the 36 player slots after them.
        updateVisibleSlots();
        drawPlayerInventory(inventoryPlayer);
    }


    protected void initializeSlots() {
        field_75151_b.clear();

        // Each new slot takes the next index from the inherited inventorySlotIndex counter.
        addSlotsToInventory(slotStartPositionX, slotStartPositionY, slotPaddingX, slotPaddingY, column, length, (x, y) -> new Slot(getMetaBasicInventory(), inventorySlotIndex++, x, y));
    }

    /**
     * A slot inside the window is placed on the grid by its offset from scrollPosition. For
     * example, with slotsPerRow 9, scrollPosition 9 and i = 20, the offset is 11, which gives
     * column 2 and row 1. The slot then sits at startX + 2*paddingX, startY + paddingY. Every
     * other slot goes to -999, -999, off-screen.
     */
    private void updateVisibleSlots() {
        for (int i = 0; i < getColumn() * getLength(); i++) {
            Slot slot = (Slot) field_75151_b.get(i);

            if (i >= scrollPosition && i < scrollPosition + maxVisibleSlots) {
                int visibleIndex = i - scrollPosition;
                slot.field_75223_e = slotStartPositionX + (visibleIndex % slotsPerRow) * slotPaddingX;
                slot.field_75221_f = slotStartPositionY + (visibleIndex / slotsPerRow) * slotPaddingY;
            } else {
                slot.field_75223_e = -999;
                slot.field_75221_f = -999;
            }
        }
    }

    /**
     * delta counts rows, so it is multiplied by slotsPerRow. For example, with 54 slots, 27
     * visible and 9 per row, a delta of 5 adds 45 and is clamped to 27. A delta of -1 from 0 is
     * clamped to 0.
     */
    public void scrollSlots(int delta) {
        int rows = delta * slotsPerRow;
        int totalSlots = column * length;

        // When every item slot fits in one row, the grid cannot scroll.
        if (totalSlots <= slotsPerRow) {
            return;
        }

        scrollPosition += rows;

        int maxScrollPosition = Math.max(0, totalSlots - maxVisibleSlots);
        if (scrollPosition < 0) {
            scrollPosition = 0;
        } else if (scrollPosition > maxScrollPosition) {
            scrollPosition = maxScrollPosition;
        }

        updateVisibleSlots();
    }


    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotId) {
        Slot slot = func_75139_a(slotId);

        if (isSlotValid(slot)) {
            ItemStack itemStack = slot.func_75211_c();
            ItemStack itemStackCopy = itemStack.func_77946_l();

            int inventorySize = getMetaBasicInventory().func_70302_i_();
            int playerInventoryEnd = inventorySize + getMainInventoryLength();

            if (isItemFromInventory(slotId, inventorySize)) {
                if (transferStack(itemStack, inventorySize, playerInventoryEnd, true)) {
                    // transferStack returns true when nothing could be merged. In that case null
                    // is returned and the write-back is skipped.
                    return null;
                }
            } else {
                if (transferStack(itemStack, 0, inventorySize, false)) {
                    return null;
                }
            }

            handleSlotChange(slot, itemStack);
            saveChanges(player);

            return itemStackCopy;
        }

        return null;
    }

   // Method to check if the slot is valid and contains an item
    private boolean isSlotValid(Slot slot) {
        return slot != null && slot.func_75216_d();
    }

    // Method to check if the item is from the inventory
    private boolean isItemFromInventory(int slotId, int inventorySize) {
        return slotId < inventorySize;
    }

    // Method to transfer stack
    private boolean transferStack(ItemStack itemstack, int start, int end, boolean reverseDirection) {
        // The merge result is inverted, so true here means the stack could not be moved.
        return !func_75135_a(itemstack, start, end, reverseDirection);
    }

    // Method to handle slot change
    private void handleSlotChange(Slot slot, ItemStack itemstack) {
        // An emptied slot is cleared to null. Otherwise it is marked changed so the new count is
        // sent.
        if (itemstack.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
    }

    // Method to save changes
    private void saveChanges(EntityPlayer player) {
        // The item inventory is written back into the stack it was opened from (a stack without
        // a tag has no slots to keep).
        Invoke.server(() -> {
            if (getItemStack().func_77942_o()) getMetaBasicInventory().writeInventory(getItemStack().func_77978_p());
        });
    }

    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int clickType, EntityPlayer entityPlayer) {
        if (isOpenedItemNotHeld(entityPlayer)) {
            return null;
        }

        if (itemStackNotValid(slotId)) return null;

        if (clickType == 2 && mouseButton >= 0 && mouseButton < 9) {
            ItemStack hotBarStack = entityPlayer.field_71071_by.func_70301_a(mouseButton);
            if (itemContainsInBlackList(hotBarStack)) {
                return null;
            }
        }


        ItemStack itemStack = super.func_75144_a(slotId, mouseButton, clickType, entityPlayer);

        saveChanges(entityPlayer);

        return itemStack;
    }

    /**
     * Ids outside the list, such as clicks outside the window, and empty slots never count as
     * blacklisted.
     */
    private boolean itemStackNotValid(int slotId) {
        if (slotId >= 0 && slotId < field_75151_b.size()) {
            Slot slot = (Slot) field_75151_b.get(slotId);
            if (slot != null) {
                ItemStack itemStack = slot.func_75211_c();
                return itemContainsInBlackList(itemStack);
            }
        }

        return false;
    }

    private boolean itemContainsInBlackList(ItemStack itemStack) {
        // A null stack never matches.
        if (itemStack != null) {
            for (ItemStack item : this.blackList) {
                if (itemStackEqualWithoutNBT(itemStack, item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Subclasses decide whether the player still holds the item this inventory was opened from.
     */
    public abstract boolean isOpenedItemNotHeld(EntityPlayer entityPlayer);

    public ObjectCollection<ItemStack> getBlackList() {
        return blackList;
    }

    public int getMaxVisibleSlots() {
        return maxVisibleSlots;
    }

    public int getSlotsPerRow() {
        return slotsPerRow;
    }

    public int getSlotStartPositionX() {
        return slotStartPositionX;
    }

    public int getSlotStartPositionY() {
        return slotStartPositionY;
    }

    public int getSlotPaddingX() {
        return slotPaddingX;
    }

    public int getSlotPaddingY() {
        return slotPaddingY;
    }

    public int getColumn() {
        return column;
    }

    public int getLength() {
        return length;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    /**
     * This does not clamp the value or reposition the slots. Positions only change on the next
     * scrollSlots call.
     */
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }
}
