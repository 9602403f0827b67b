/*
 * Serves as the base container for tile-entity screens. It adds the 36 player slots in its
 * constructor so they occupy indices 0–35, and any tile slots a subclass adds follow them.
 * Shift-click moves stacks between those two ranges. Merging goes through the slot-rule helper
 * from IContainerSlotUtils, and containerTicks counts sync passes.
 */
package su.ixneren.ar1ls.tcaddon.common.container.base.container;

import java.util.HashSet;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.objects.SlotSettings;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.container.IContainerSlotUtils;
import su.ixneren.lib.reflection.interfaces.IContainerHasTile;
import su.ixneren.lib.reflection.interfaces.ISyncVariable;

public abstract class MetaTCBaseContainer<Generic extends MetaTCTileEntity> extends Container implements IContainerHasTile, ISyncVariable, IContainerSlotUtils {

    /**
     * This counter is increased once per func_75142_b call.
     */
    @Setter
    public int containerTicks;

    /**
     * It starts empty and is handed to IContainerSlotUtils through getSlots.
     */
    private final HashSet<SlotSettings> slots;

    /* Tile Entity */
    private final Generic tileEntity;

    /* Player inventory settings */
    private final int playerInventoryX;
    private final int playerInventoryY;

    /**
     * 36 is the 27 main slots plus the 9 hotbar slots.
     */
    private static final int mainInventoryLength = 36;

    /* Calculate inventory slot size */
    @Getter
    private final int inventorySlotSize;

    /**
     * It starts as this container itself.
     */
    @Getter
    @Setter
    Container container;

    @Getter
    @Setter
    public int tileInventorySlotIndex;

    /* For optimize packets */
    @Getter
    @Setter
    private int packetTickRate;

    public MetaTCBaseContainer(InventoryPlayer inventoryPlayer, Generic tileEntity, int playerInventoryX, int playerInventoryY) {
        this.slots = new HashSet<>();
        this.container = this;
        this.tileInventorySlotIndex = 0;

        this.tileEntity = tileEntity;
        this.playerInventoryX = playerInventoryX;
        this.playerInventoryY = playerInventoryY;
        // The sync rate starts at the configured default tick rate.
        this.packetTickRate = MetaAdvancedTC.PacketAnnotationSynchronize.defaultContainerSynchronizeTickRate;
        this.inventorySlotSize = getMainInventoryLength() + getTileEntity().func_70302_i_();
        drawPlayerInventory(inventoryPlayer);
    }

    /**
     * The main rows map to player indices 9–35 at Y, Y+18 and Y+36. endInvSlots is left at the
     * last row's Y, so the hotbar (indices 0–8) is drawn 22 pixels lower, at Y+58.
     */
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
     * Slots below 36 are player slots, and their stacks merge into the tile range 36 to
     * inventorySlotSize. Tile slots merge into the player range 0–36. Ids at or past
     * inventorySlotSize are not merged, but still go through the steps below.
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

            // If the count did not change, nothing moved, and null ends the shift-click.
            if (slotStack.field_77994_a == slotStackCopy.field_77994_a) {
                return null;
            }

            // Only after a real move does the slot's pickup hook run, with what remains in the
            // slot.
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
    public boolean func_75145_c(EntityPlayer player) {
        // Whether the screen stays open is left to the tile's usability check for the player.
        return this.getTileEntity().func_70300_a(player);
    }

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> T getContainerTile() {
        return (T) this.getTileEntity();
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        updateTicks();

        Invoke.server(() -> {

        });
    }

    /**
     * The base class never asks for synchronization.
     */
    public boolean needSynchronize() {
        return false;
    }

    void updateTicks() {
        containerTicks++;
    }

    public int getContainerTicks() {
        return containerTicks;
    }

    public static int getMainInventoryLength() {
        return mainInventoryLength;
    }

    @Override
    public HashSet<SlotSettings> getSlots() {
        return slots;
    }

    public Generic getTileEntity() {
        return tileEntity;
    }

    public int getPlayerInventoryX() {
        return playerInventoryX;
    }

    public int getPlayerInventoryY() {
        return playerInventoryY;
    }

}
