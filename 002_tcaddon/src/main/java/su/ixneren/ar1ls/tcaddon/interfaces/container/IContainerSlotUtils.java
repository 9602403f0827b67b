package su.ixneren.ar1ls.tcaddon.interfaces.container;

import java.util.HashSet;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import su.ixneren.ar1ls.tcaddon.common.objects.SlotSettings;
import su.ixneren.ar1ls.tcaddon.interfaces.SlotFactory;

public interface IContainerSlotUtils {

    HashSet<SlotSettings> getSlots();

    Container getContainer();

    /**
     * Lays out a grid: colum is the row count, length the slots per row, j advances X and i
     * advances Y. Example: slotX 8, step 18, j 2 gives X 44.
     */
    default <T extends Slot> void addSlotsToInventory(int slotX, int slotY, int slotXStep, int slotYStep, int colum, int length, SlotFactory<T> slotFactory) {
        for (int i = 0; i < colum; i++) {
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
    default <T extends Slot> void addSlotsToInventory(int slotX, int slotY, int colum, int length, SlotFactory<T> slotFactory) {
        for (int i = 0; i < colum; i++) {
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
     * Index must equal the current list size before the add so the slot's number matches its
     * position; the parallel list gets a null entry to keep both lists the same length.
     */
    default <T extends Slot> void addSlot(T slot) {
        slot.field_75222_d = getContainer().field_75151_b.size();
        getContainer().field_75151_b.add(slot);
        getContainer().field_75153_a.add(null);
    }

}
