/*
 * Adds backpack contents to item tooltips: for a MetaBackpack stack it appends a slot-count line,
 * then either a Shift hint or, with Shift held, a scrollable list of display names with summed
 * stack sizes. Mouse wheel input read while the tooltip is built moves a cursor through that list.
 * Cursor row and first visible row are kept in two instance maps keyed by item id and damage, so
 * they persist between tooltip events. handleMouseScroll must run before addDetailedTooltipInfo,
 * which only reads the stored values.
 */
package su.ixneren.ar1ls.tcaddon.common.event.metaBackpack;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameData;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpack;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpackService;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

@RegisterEvent(fmlBus = false)
public class EventBackpackTooltipHandler {

    /**
     * Read once from config when the class loads, so later config changes do not reach it.
     */
    private static final int shortItemViewLimit = MetaAdvancedTC.MetaBackpack.shortItemViewLimit;
    /**
     * Both maps are keyed by getUniqueKey, so backpacks with the same id and damage share one
     * cursor and scroll position.
     */
    private final Object2ReferenceMap<Integer, Integer> scrollOffsets = new Object2ReferenceOpenHashMap<>();
    private final Object2ReferenceMap<Integer, Integer> selectedIndices = new Object2ReferenceOpenHashMap<>();

    @SubscribeEvent
    public void tooltipEvent(final ItemTooltipEvent event) {
        final ItemStack itemStack = event.itemStack;

        if (itemStack == null || !(itemStack.func_77973_b() instanceof MetaBackpack)) return;

        int uniqueKey = getUniqueKey(itemStack);
        // Runs even without Shift, so wheel movement is taken and the cursor moves while only the
        // short tooltip is shown.
        handleMouseScroll(uniqueKey, getInventoryContentsMap(MetaBackpackService.getInventory(itemStack)).size());

        boolean isShift = isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);
        MetaBasicInventory metaBasicInventory = MetaBackpackService.getInventory(itemStack);
        Map<String, Integer> inventoryMap = getInventoryContentsMap(metaBasicInventory);
        List<String> tooltip = event.toolTip;

        addBasicTooltipInfo(tooltip, metaBasicInventory);

        if (!isShift) {
            tooltip.add(MetaLangEnum.BACKPACK_TOOLTIP_STRING_PRESS_SHIFT_TO_FULL_VIEW.getString());
        } else {
            addDetailedTooltipInfo(tooltip, inventoryMap, metaBasicInventory, itemStack, uniqueKey);
        }
    }

    private boolean isKeyDown(int key1, int key2) {
        return Keyboard.isKeyDown(key1) || Keyboard.isKeyDown(key2);
    }

    private void handleMouseScroll(int uniqueKey, int mapSize) {
        int wheel = Mouse.getDWheel();
        // A negative wheel delta (scrolling down) moves the cursor one row down and a positive one
        // moves it up. The result is clamped to 0..mapSize-1: with 3 rows at index 2, scrolling
        // down gives 3 and is clamped back to 2. With 0 rows, min gives -1 and max lifts it to 0.
        int currentIndex = selectedIndices.getOrDefault(uniqueKey, 0);
        if (wheel < 0) {
            currentIndex = currentIndex + 1;
        } else if (wheel > 0) {
            currentIndex = Math.max(0, currentIndex - 1);
        }
        currentIndex = Math.max(0, Math.min(currentIndex, mapSize - 1));
        selectedIndices.put(uniqueKey, currentIndex);

        int scrollOffset = scrollOffsets.getOrDefault(uniqueKey, 0);
        // Slides the window just enough to keep the cursor visible: with limit 5, offset 0 and
        // cursor 7, the offset becomes 3, showing rows 3 to 7.
        if (currentIndex < scrollOffset) {
            scrollOffset = currentIndex;
        } else if (currentIndex >= scrollOffset + shortItemViewLimit) {
            scrollOffset = currentIndex - shortItemViewLimit + 1;
        }
        scrollOffsets.put(uniqueKey, scrollOffset);
    }

    // Packs the item id (low 16 bits) and damage value (high 16 bits) into one key.
    private int getUniqueKey(ItemStack itemStack) {
        // Masking to 16 bits means ids or damage values above 65535 can share a key.
        return (GameData.getItemRegistry().getId(itemStack.func_77973_b()) & 0xFFFF) | ((itemStack.func_77960_j() & 0xFFFF) << 16);
    }

    private Map<String, Integer> getInventoryContentsMap(MetaBasicInventory inventory) {
        // merge sums sizes per display name, so different items that share a name become one row.
        // Rows follow the hash map's iteration order, not slot order.
        Map<String, Integer> map = new Object2ReferenceOpenHashMap<>();
        for (ItemStack stack : inventory.getInventoryContents()) {
            if (stack == null) continue;
            String itemName = stack.func_77973_b().func_77653_i(stack);
            map.merge(itemName, stack.field_77994_a, Integer::sum);
        }
        return map;
    }

    private void addBasicTooltipInfo(List<String> tooltip, MetaBasicInventory inventory) {
        int slotCount = inventory.getSlotsCount();
        // The noun form for the slot count is chosen by Utils.formatDeclension.
        String capacityString = String.format(MetaLangEnum.BACKPACK_TOOLTIP_STRING_UNIQUE.getString(),
            slotCount,
            Utils.formatDeclension(slotCount, "слот", "слота", "слотов"));
        tooltip.add(capacityString);
    }

    private void addDetailedTooltipInfo(List<String> tooltip, Map<String, Integer> inventoryMap, MetaBasicInventory inventory, ItemStack itemStack, int uniqueKey) {
        // Shows the load slot buffer count against the inventory's total slot count.
        int loadSlotCount = MetaBackpackService.getLoadSlotBufferCount(itemStack);
        int bufferSlotCount = inventory.getSlotsCount();
        String capacityString = String.format(MetaLangEnum.BACKPACK_TOOLTIP_STRING_CONTAINS_ITEM.getString(),
            loadSlotCount, bufferSlotCount);
        tooltip.add(capacityString);

        int mapSize = inventoryMap.size();
        int currentIndex = selectedIndices.getOrDefault(uniqueKey, 0);
        int scrollOffset = scrollOffsets.getOrDefault(uniqueKey, 0);

        // Counts the rows scrolled off above the window.
        if (scrollOffset > 0) {
            String hiddenItemsTop = String.format(
                MetaLangEnum.BACKPACK_TOOLTIP_STRING_AND_ANOTHER_ITEMS.getString(),
                scrollOffset,
                Utils.formatDeclension(scrollOffset, "предмет", "предмета", "предметов"));
            tooltip.add(hiddenItemsTop);
        }

        int counter = 0;
        for (Map.Entry<String, Integer> entry : inventoryMap.entrySet()) {
            // Only rows scrollOffset through scrollOffset + limit - 1 are printed, but counter
            // still advances so indices match handleMouseScroll.
            if (counter >= scrollOffset && counter < scrollOffset + shortItemViewLimit) {
                // The cursor row gets the aqua colour code and all other rows white.
                String colorCursorItem = (counter == currentIndex) ? "§b" : "§f";
                String itemString = String.format(MetaLangEnum.BACKPACK_TOOLTIP_STRING_ITEM.getString(), entry.getValue(), colorCursorItem + entry.getKey());
                tooltip.add(itemString);
            }
            counter++;
        }

        if (mapSize > scrollOffset + shortItemViewLimit) {
            // Rows below the window: with 9 rows, offset 3 and limit 5, this gives 1.
            int remainingItems = mapSize - (scrollOffset + shortItemViewLimit);
            if (remainingItems > 0) {
                String hiddenItemsBottom = String.format(
                    MetaLangEnum.BACKPACK_TOOLTIP_STRING_AND_ANOTHER_ITEMS.getString(),
                    remainingItems,
                    Utils.formatDeclension(remainingItems, "предмет", "предмета", "предметов"));
                tooltip.add(hiddenItemsBottom);
            }
        }

        // The scroll hint appears only when the list cannot fit in one window.
        if (mapSize > shortItemViewLimit) {
            tooltip.add(MetaLangEnum.BACKPACK_TOOLTIP_STRING_SCROLL_ITEM_LIST.getString());
        }
    }

}
