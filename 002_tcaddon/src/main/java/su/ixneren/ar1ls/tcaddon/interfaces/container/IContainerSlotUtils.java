package su.ixneren.ar1ls.tcaddon.interfaces.container;

import java.util.HashSet;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.objects.SlotSettings;
import su.ixneren.ar1ls.tcaddon.interfaces.SlotFactory;

public interface IContainerSlotUtils {

    HashSet<SlotSettings> getSlots();

    Container getContainer();

    /**
     * Lays out a grid: rows is the row count, length the slots per row, j advances X and i
     * advances Y. Example: slotX 8, step 18, j 2 gives X 44.
     */
    default <T extends Slot> void addSlotsToInventory(int slotX, int slotY, int slotXStep, int slotYStep, int rows, int length, SlotFactory<T> slotFactory) {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < length; j++) {
                int currentX = slotX + j * slotXStep;
                int currentY = slotY + i * slotYStep;
                T slot = slotFactory.create(currentX, currentY);
                this.addSlot(slot);
                getSlots().add(SlotSettings.of(slot, currentX, currentY));
            }
        }
    }

    /**
     * Same grid with a fixed 18-pixel pitch in both directions.
     */
    default <T extends Slot> void addSlotsToInventory(int slotX, int slotY, int rows, int length, SlotFactory<T> slotFactory) {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < length; j++) {
                int currentX = slotX + j * 18;
                int currentY = slotY + i * 18;
                T slot = slotFactory.create(currentX, currentY);
                this.addSlot(slot);
                getSlots().add(SlotSettings.of(slot, currentX, currentY));
            }
        }
    }

    /**
     * Shift-click merge into the slots start..end-1 (from the end when reverse): first onto stacks
     * of the same item, then into empty slots. Unlike vanilla's merge, a slot takes only what its
     * isItemValid allows and no more than its own stack limit. Returns whether anything moved.
     */
    default boolean mergeItemStackBySlotRules(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = (Slot) getContainer().field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                // Pass 0 looks only at filled slots, pass 1 only at empty ones.
                if ((there == null) == (pass == 0) || !slot.func_75214_a(stack)) continue;
                if (there != null && (there.func_77973_b() != stack.func_77973_b() || there.func_77960_j() != stack.func_77960_j() || !ItemStack.func_77970_a(there, stack))) continue;
                int moved = Math.min(stack.field_77994_a, Math.min(slot.func_75219_a(), stack.func_77976_d()) - (there == null ? 0 : there.field_77994_a));
                if (moved <= 0) continue;
                if (there == null) {
                    ItemStack put = stack.func_77946_l();
                    put.field_77994_a = moved;
                    slot.func_75215_d(put);
                } else {
                    there.field_77994_a += moved;
                    slot.func_75218_e();
                }
                stack.field_77994_a -= moved;
                merged = true;
            }
        }
        return merged;
    }

    /**
     * Index must equal the current list size before the add so the slot's number matches its
     * position; the parallel list gets a null entry to keep both lists the same length.
     */
    default <T extends Slot> void addSlot(T slot) {
        slot.field_75222_d = getContainer().field_75151_b.size();
        getContainer().field_75151_b.add(slot);
        getContainer().field_75153_a.add(null);
    }

}
