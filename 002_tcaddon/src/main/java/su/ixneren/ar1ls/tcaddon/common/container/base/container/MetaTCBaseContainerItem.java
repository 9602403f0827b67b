/*
 * Serves as the base container for inventories stored inside an item stack rather than a tile. The
 * constructor adds the 36 player slots first, and subclasses add the item inventory's slots using
 * the inventorySlotIndex counter. Clicks that would move a stack of the same item as the opened
 * one are cancelled. On close, the inventory is written back into the stack's NBT on the server.
 */
package su.ixneren.ar1ls.tcaddon.common.container.base.container;

import java.util.HashSet;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.objects.SlotSettings;
import su.ixneren.ar1ls.tcaddon.interfaces.container.IContainerSlotUtils;

public abstract class MetaTCBaseContainerItem extends Container implements IContainerSlotUtils {

    /**
     * It is set to the container itself in the constructor.
     */
    @Getter
    Container container;

    private final HashSet<SlotSettings> slots;
    @Getter
    private final MetaBasicInventory metaBasicInventory;
    @Getter
    private final InventoryPlayer inventoryPlayer;
    @Getter
    private final ItemStack itemStack;
    @Getter
    private final int playerInventoryX;
    @Getter
    private final int playerInventoryY;

    /**
     * 36 is the 27 main slots plus the 9 hotbar slots.
     */
    private static final int mainInventoryLength = 36;
    /**
     * This is 36 plus the item inventory's size, and it is the upper bound when shift-clicking out
     * of player slots.
     */
    @Getter
    private final int inventorySlotSize;
    /**
     * This is the next item-inventory index for slot creation. It starts at 0, and subclasses
     * increase it as they add slots.
     */
    @Getter
    public int inventorySlotIndex;


    public MetaTCBaseContainerItem(InventoryPlayer inventoryPlayer, ItemStack itemStack, int playerInventoryX, int playerInventoryY,
                                   MetaBasicInventory metaBasicInventory) {
        this.container = this;
        this.slots = new HashSet<>();
        this.itemStack = itemStack;
        this.playerInventoryX = playerInventoryX;
        this.playerInventoryY = playerInventoryY;
        this.metaBasicInventory = metaBasicInventory;
        this.inventorySlotSize = getMainInventoryLength() + this.metaBasicInventory.func_70302_i_();
        this.inventoryPlayer = inventoryPlayer;

        // The player slots therefore take indices 0–35 unless a subclass clears the list and
        // rebuilds it.
        drawPlayerInventory(inventoryPlayer);
    }

    protected void drawPlayerInventory(InventoryPlayer inventoryPlayer) {
        int endInvSlots = 0;

        // Create the player inventory slots
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                endInvSlots = getPlayerInventoryY() + i * 18;
                this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, getPlayerInventoryX() + j * 18, endInvSlots));
            }
        }

        // Create the hotbar slots
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventoryPlayer, i, getPlayerInventoryX() + i * 18, endInvSlots + 22));
        }
    }



    /**
     * Player slots below 36 merge into the range 36 to inventorySlotSize, and the item inventory's
     * slots merge into 0–36. Ids past that range skip merging. The result is null when the count
     * is unchanged, so the repeat stops.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotId) {
        ItemStack slotStackCopy = null;
        Slot slot = (Slot) this.field_75151_b.get(slotId);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();

            slotStackCopy = slotStack.func_77946_l();

            if (slotId < mainInventoryLength) {
                if (!func_75135_a(slotStack, mainInventoryLength, getInventorySlotSize(), false)) {
                    return null;
                }
            } else {
                if (slotId < getInventorySlotSize()) {
                    if (!func_75135_a(slotStack, 0, mainInventoryLength, false)) {
                        return null;
                    }
                }
            }

            if (slotStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            if (slotStack.field_77994_a == slotStackCopy.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, slotStack);
        }

        return slotStackCopy;
    }


    /**
     * Shift-click moves obey each slot's rules and stack limit.
     */
    @Override
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        return mergeItemStackBySlotRules(stack, start, end, reverse);
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        // The container stays open regardless of distance or who holds the item.
        return true;
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);

        this.metaBasicInventory.func_70305_f();

        // What the slots hold is kept in the stack the inventory was opened from.
        Invoke.server(() -> {
            if (getItemStack().func_77942_o()) this.metaBasicInventory.writeInventory(getItemStack().func_77978_p());
        });

    }

    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int clickType, EntityPlayer entityPlayer) {
        if (cancelDropOpenedItem(slotId)) {
            return null;
        }

        // A number-key swap also moves the stack in the chosen hotbar position.
        if (clickType == 2 && mouseButton >= 0 && mouseButton < 9) {
            ItemStack hotbarStack = getInventoryPlayer().func_70301_a(mouseButton);
            if (hotbarStack != null && getItemStack() != null && hotbarStack.func_77973_b() == getItemStack().func_77973_b()) {
                return null;
            }
        }

        return super.func_75144_a(slotId, mouseButton, clickType, entityPlayer);
    }

    /**
     * Ids outside the slot list, and empty slots, return false, so those clicks go through.
     */
    private boolean cancelDropOpenedItem(int slotId) {
        if (slotId >= 0 && slotId < field_75151_b.size()) {
            Slot slot = (Slot) field_75151_b.get(slotId);
            if (slot != null) {
                ItemStack itemStack = slot.func_75211_c();
                return itemStack != null &&
                        getItemStack() != null && itemStack.func_77973_b() == getItemStack().func_77973_b();
            }
        }

        return false;
    }

    public static int getMainInventoryLength() {
        return mainInventoryLength;
    }

    @Override
    public HashSet<SlotSettings> getSlots() {
        return slots;
    }

}
