/*
 * Builds a container that shows limit entries as item icons in a scrollable grid of display-only
 * slots; when the player is opped, the player's inventory slots are added before the grid. On the
 * client, a click on a display slot by an opped player becomes a PacketContainerSlotClick carrying
 * the clicked stack, the cursor stack or both. onSlotClick, run for an EntityPlayerMP, gathers the
 * stored limits matching that stack, plus a candidate built from the cursor item, and sends them
 * in a PacketOpenSetLimitGUI. scrollOffset is the shared state: scrolling changes it by whole
 * rows, and each refresh maps display slot i to entry scrollOffset + i.
 */
package su.ixneren.ar1ls.metalocker.common.container.base;

import appeng.api.parts.IPartItem;
import appeng.items.parts.ItemMultiPart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.api.utils.maps.TripleHashMap;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketContainerSlotClick;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.ItemStackHelper;
import su.ixneren.ar1ls.metalocker.common.packets.server.gui.PacketOpenSetLimitGUI;
import su.ixneren.ar1ls.metalocker.common.slot.SlotDisplayOnly;
import su.ixneren.lib.utils.ItemStackUtils;

import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public abstract class AbstractContainerMetaLimiter extends Container {
    public InventoryPlayer inventoryPlayer;
    /**
     * Holds the map passed in; setupClickCollection searches it on every click.
     */
    public PentaHashMap<String, String, Integer, Boolean, String, LimitObject> LimitObjects;
    public TripleHashMap<String,String,Integer,LimitObject> LimitObjectToSee;
    /**
     * One entry per display slot in creation order, so displaySlots.get(i) is the slot at grid
     * position i.
     */
    private final List<SlotDisplayOnly> displaySlots = new ArrayList<>();
    /**
     * Index of the entry shown in the first display slot. It starts at 0, only changes by
     * multiples of nine and clamps to 0 or a multiple of nine, so it always starts a row.
     */
    private int scrollOffset = 0;
    /**
     * Static and changeable through setSLOTS_VISIBLE, so a new value applies to every container
     * built afterwards; 36 fills four rows of nine.
     */
    private static int SLOTS_VISIBLE = 36;
    /**
     * Despite the name, this is the number of slots per row, used both as the scroll step and to
     * count rows.
     */
    private static final int ROWS = 9;

    /**
     * Decides whether the player inventory is added, where the grid starts vertically and whether
     * clicks do anything.
     */
    private final boolean opped;

    public AbstractContainerMetaLimiter(InventoryPlayer inventoryPlayer, PentaHashMap<String, String, Integer, Boolean, String, LimitObject> LimitObjects, boolean isOp) {

        this.inventoryPlayer = inventoryPlayer;
        this.LimitObjects = LimitObjects;
        this.opped = isOp;

        // A view keyed by the first three keys; updateSlot indexes into it and the scroll bounds
        // use its size.
        LimitObjectToSee = TripleHashMap.of(LimitObjects.key1s(), LimitObjects.key2s() , LimitObjects.key3s(), LimitObjects.values());

        // When opped, the 36 inventory slots are added first, so they come before the display
        // slots in the container's slot order.
        if (opped) {
            drawPlayerInventory(inventoryPlayer, 8, 150);
            initializeDisplaySlots(-64, 14);
        } else {
            initializeDisplaySlots(-64, 0);
        }


    }

    /**
     * Adds three rows of nine main-inventory slots with indices 9 to 35 from j + (i + 1) * 9 (row
     * 2, column 8 gives 35), 18 pixels apart, then the hotbar, indices 0 to 8, one row below. With
     * y = 150 the rows sit at 150, 168 and 186 and the hotbar at 204.
     */
    protected void drawPlayerInventory(InventoryPlayer inventoryPlayer, int x, int y) {
        int endInvSlots = 0;
        int i;
        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                endInvSlots = y + 0 + (i * 18);
                func_75146_a(new Slot(inventoryPlayer, j + (i + 1) * 9, x + j * 18, endInvSlots));
            }
        }
        for (i = 0; i < 9; i++) { //Hotbar
            func_75146_a(new Slot(inventoryPlayer, i, x + i * 18, endInvSlots + 18));
        }
    }

    /**
     * Lays out SLOTS_VISIBLE display slots nine to a row, 34 pixels apart: slot 10 goes to (startX
     * + 34, startY + 34). Each slot is added to displaySlots before updateSlot(i) runs, because
     * updateSlot fetches it by that index.
     */
    private void initializeDisplaySlots(int startX, int startY) {
        for (int i = 0; i < SLOTS_VISIBLE; i++) {
            int x = startX + (i % 9) * 34;
            int y = startY + (i / 9) * 34;

            SlotDisplayOnly slot = new SlotDisplayOnly(i, x,y);
            func_75146_a(slot);
            displaySlots.add(slot);
            updateSlot(i);
        }
    }
    public void scrollByRow(int rows) {
        // Moves by whole rows: rows = -1 steps back nine entries, and the result is clamped before
        // the slots are refilled.
        int scrollAmount = ROWS * rows;
        scrollTo(scrollOffset + scrollAmount);
    }
    private void scrollTo(int scroll) {
        scrollOffset = scroll;
        ensureScrollInBounds();
        updateDisplaySlots();
    }

    /**
     * Lets the last row of entries become the top row shown. Example: 40 entries give 5 rows and a
     * maximum of 36, so asking for 45 yields 36. With no entries the maximum is -9, and the outer
     * max makes it 0.
     */
    private void ensureScrollInBounds() {
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else {
            int itemCount = LimitObjectToSee.size();
            int totalRows = (int) Math.ceil(itemCount / (double) ROWS);
            int maxScroll = (totalRows - 1) * ROWS;
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        }
    }


    private void updateDisplaySlots() {
        for (int i = 0; i < SLOTS_VISIBLE; i++) {
            updateSlot(i);
        }
    }

    /**
     * Shows entry scrollOffset + slotIndex in the iteration order of LimitObjectToSee.values(),
     * which is copied to an array on every call; an index past the end or a null entry leaves the
     * slot empty.
     */
    private void updateSlot(int slotIndex) {
        final int listIndex = scrollOffset + slotIndex;
        SlotDisplayOnly slot = displaySlots.get(slotIndex);
        if(listIndex >= 0 && listIndex < LimitObjectToSee.size()) {
            LimitObject limitObject = LimitObjectToSee.values().toArray(new LimitObject[0])[listIndex];

            if (limitObject != null) {

                ItemStack itemStack = ItemStackUtils.getItemStack(limitObject.getLimitItemId(), limitObject.getMeta(), limitObject.getNbt(), limitObject.getLimitCount()).func_77946_l();
                // The copy's size is set to 1 whatever getItemStack built it with, so every icon
                // is a single item.
                itemStack.field_77994_a = 1;
                slot.func_75215_d(itemStack);
            }else {
                slot.func_75215_d(null);
            }
        }else {
            slot.func_75215_d(null);
        }
    }

    @Override
    public ItemStack func_75144_a(int slotId, int dragType, int clickType, EntityPlayer player) {
        // All work happens inside the lambda given to Invoke.clientValue; its value is discarded,
        // so this method returns null in every case. The lambda only acts when the world's
        // field_72995_K is true, the slot id is in range and the player is opped.
        Invoke.clientValue(()-> {

            if (player.field_70170_p.field_72995_K && slotId >= 0 && slotId < field_75151_b.size() && opped) {
                Slot slot = (Slot) field_75151_b.get(slotId);
                if (slot instanceof SlotDisplayOnly) {
                    ItemStack cursorStack = player.field_71071_by.func_70445_o(); // получение предмета в слоте выбора предмета
                    ItemStack slotStack = slot.func_75211_c(); // получение предмета в слоте
                    HashMap<String, ItemStackHelper> stackHelpers = new HashMap<>();
                    // An empty display slot clicked with a stack on the cursor targets the first
                    // empty display slot from getFreeSlot rather than the clicked one; if none is
                    // free, no packet is sent.
                    if (slotStack == null && cursorStack != null) {
                        int freeSlotID = getFreeSlot();
                        ItemStackHelper cursorStackHelper = ItemStackHelper.fromItemStack(cursorStack);
                        stackHelpers.put("cursorStack", cursorStackHelper);
                        if (freeSlotID >= 0)
                            new PacketContainerSlotClick(freeSlotID, stackHelpers).sendToServer();

                    } else if (slotStack != null && cursorStack == null) {
                        // A filled slot clicked with an empty cursor sends the slot's stack under
                        // "slotStack" with the clicked id.
                        ItemStackHelper slotStackHelper = ItemStackHelper.fromItemStack(slotStack);
                        stackHelpers.put("slotStack", slotStackHelper);
                        new PacketContainerSlotClick(slotId, stackHelpers).sendToServer();
                    } else if (slotStack != null && cursorStack != null) {
                        // When both stacks are present, both are sent, each under its own key.
                        ItemStackHelper cursorStackHelper = ItemStackHelper.fromItemStack(cursorStack);
                        ItemStackHelper slotStackHelper = ItemStackHelper.fromItemStack(slotStack);
                        stackHelpers.put("cursorStack", cursorStackHelper);
                        stackHelpers.put("slotStack", slotStackHelper);

                        new PacketContainerSlotClick(slotId, stackHelpers).sendToServer();
                    }
                } else if (slot.func_75211_c() != null){
                    ItemStack slotStack = slot.func_75211_c().func_77946_l();
                    slotStack.field_77994_a = 1;
                    player.field_71071_by.func_70437_b(slotStack);
                    return slotStack;
                }
            }
            // Every other path, including those that sent a packet, clears the cursor stack.
            player.field_71071_by.func_70437_b(null);
            return null;
        });
        return null;

    }
    /**
     * Returns the position in field_75151_b, not in displaySlots, of the first display slot
     * without a stack, or -1 if there is none; when opped, the inventory slots come first and
     * shift this position.
     */
    public int getFreeSlot(){
        for (int i = 0; i < field_75151_b.size(); i++) {
            final Slot currentSlot = (Slot) field_75151_b.get(i);
            if (currentSlot instanceof SlotDisplayOnly){
                if(currentSlot.func_75211_c() == null){
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Server side of a slot click: chooses which entries to show in the limit-setting GUI; a click
     * with neither stack, or one with no entry to show, sends nothing.
     */
    public void onSlotClick(int slotId, ItemStack cursorStack, ItemStack slotStack){
        List<LimitObject> limitObjectDisplay = null;
        // Throws ClassCastException if the inventory's player is not an EntityPlayerMP.
        EntityPlayerMP player = (EntityPlayerMP) inventoryPlayer.field_70458_d;
        // A cursor stack decides whether the slot is filled or not; only a lone slot stack lists
        // just the existing matches for it.
        if(slotStack == null && cursorStack != null){
            limitObjectDisplay = autoGenerateObject(cursorStack);
        } else if (slotStack != null && cursorStack == null) {
            limitObjectDisplay = setupClickCollection(slotStack);
        } else if (slotStack != null && cursorStack != null) {
            limitObjectDisplay = autoGenerateObject(cursorStack);
        }
        if (limitObjectDisplay != null && !limitObjectDisplay.isEmpty()) new PacketOpenSetLimitGUI(slotId,limitObjectDisplay).sendToPlayer(player);
    }
    /**
     * Starts from the stored limits that match the stack and may add one new candidate based on
     * the item's kind. The branches are tried in the order flower, tile-entity provider, block,
     * applied part, and the first whose test passes decides. Each candidate has count 0, world
     * scope, an empty group name and list, and NBT as the tag's string or "" when there is none. A
     * null stack returns null.
     */
    public List<LimitObject> autoGenerateObject(ItemStack stack){
        if (stack != null) {
            LimitObject limitObject = null;
            List<LimitObject> limitObjectDisplay = setupClickCollection(stack);
            if(stack.func_77973_b() instanceof ItemBlockSpecialFlower){
                String flowerType = ItemBlockSpecialFlower.getType(stack);

                // An empty flower type gives no candidate.
                if (!flowerType.isEmpty()) {
                    limitObject = LimitObject.of(Item.field_150901_e.func_148750_c(stack.func_77973_b()), flowerType, stack.func_77942_o() ? stack.field_77990_d.toString() : "", stack.func_77960_j(), 0, true, LimitTypeEnum.FLOWER.getType(), "", new ArrayList<>());
                }
            } else if (stack.func_77973_b() instanceof ITileEntityProvider) {
                TileEntity tile = (((ITileEntityProvider) stack.func_77973_b()).func_149915_a(inventoryPlayer.field_70458_d.func_130014_f_(), stack.func_77960_j()));
                // The tile's registered name, looked up by its class, becomes the limit name.
                String tileName = TileEntity.field_145853_j.get(tile.getClass()).toString();
                limitObject = LimitObject.of(Item.field_150901_e.func_148750_c(stack.func_77973_b()), tileName, stack.func_77942_o() ? stack.field_77990_d.toString() : "", stack.func_77960_j(), 0, true, LimitTypeEnum.TILE.getType(), "", new ArrayList<>());
            } else if(stack.func_77973_b() instanceof ItemBlock){
                ItemBlock block = ((ItemBlock) stack.func_77973_b());
                // A block that has a tile entity for this meta is limited as that tile, as in the
                // branch above; other blocks are limited as BLOCK under func_77658_a of the item.
                if (block.field_150939_a.hasTileEntity(stack.func_77960_j())) {
                    TileEntity tile = block.field_150939_a.createTileEntity(inventoryPlayer.field_70458_d.func_130014_f_(), stack.func_77960_j());
                    String tileName = TileEntity.field_145853_j.get(tile.getClass()).toString();
                    limitObject = LimitObject.of(Item.field_150901_e.func_148750_c(stack.func_77973_b()), tileName, stack.func_77942_o() ? stack.field_77990_d.toString() : "", stack.func_77960_j(), 0, true, LimitTypeEnum.TILE.getType(), "", new ArrayList<>());
                } else {
                    limitObject = LimitObject.of(Item.field_150901_e.func_148750_c(stack.func_77973_b()), stack.func_77973_b().func_77658_a(), stack.func_77942_o() ? stack.field_77990_d.toString() : "", stack.func_77960_j(), 0, true, LimitTypeEnum.BLOCK.getType(), "", new ArrayList<>());
                }
            } else if (stack.func_77973_b() instanceof IPartItem) {
                String partName;

                // Multi-part items are named by their part type for this stack, other part items
                // by func_77977_a.
                if (stack.func_77973_b() instanceof ItemMultiPart) {
                    partName = (((ItemMultiPart) stack.func_77973_b()).getTypeByStack(stack)).toString();
                } else {
                    partName = stack.func_77977_a();
                }
                if (!partName.isEmpty()) {
                    String nbt = stack.func_77942_o() ? stack.field_77990_d.toString() : "";
                    limitObject = LimitObject.of(Item.field_150901_e.func_148750_c(stack.func_77973_b()), partName, nbt, stack.func_77960_j(), 0, true, LimitTypeEnum.APPLIEDPARTS.getType(), "", new ArrayList<>());
                }
            }

            // If no branch matched, limitObject is still null and only the existing matches are
            // given.
            if(limitObject != null && !limitObjectDisplay.contains(limitObject)){
                // contains relies on LimitObject.equals, so a candidate equal to a stored limit is
                // not listed twice.
                limitObjectDisplay.add(limitObject);
            }
            return limitObjectDisplay;
        }
        return null;
    }

    /**
     * Collects every stored limit whose item id, meta and NBT string equal the stack's. Scope and
     * type are ignored, so one stack can match several entries. A stack without a tag matches only
     * limits whose NBT is the empty string.
     */
    private List<LimitObject> setupClickCollection(ItemStack stack){
        String itemId = Item.field_150901_e.func_148750_c(stack.func_77973_b());
        int meta = stack.func_77960_j();
        String nbt = stack.func_77942_o() ? stack.field_77990_d.toString() : "";
        List<LimitObject> limitObjectDisplay = new ArrayList<>();
        LimitObjects.forEachValue(limitObject -> {
            if (limitObject.getLimitItemId().equals(itemId) && limitObject.getMeta() == meta && limitObject.getNbt().equals(nbt)) {
                limitObjectDisplay.add(limitObject);
            }
        });

        return limitObjectDisplay;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    @Override
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        return false;
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        return true;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public static int getSLOTS_VISIBLE() {
        return SLOTS_VISIBLE;
    }

    /**
     * Affects containers built later; an open container's displaySlots keeps the size it was built
     * with.
     */
    public static void setSLOTS_VISIBLE(int SLOTS_VISIBLE) {
        AbstractContainerMetaLimiter.SLOTS_VISIBLE = SLOTS_VISIBLE;
    }
}
