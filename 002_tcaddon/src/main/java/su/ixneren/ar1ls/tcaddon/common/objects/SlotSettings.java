/*
 * Pairs a slot with its x and y position. @Data gives getters and setters for all three, and
 * instances come from of().
 */
package su.ixneren.ar1ls.tcaddon.common.objects;

import lombok.Data;
import net.minecraft.inventory.Slot;

@Data
public class SlotSettings<T extends Slot> {

    private T slot;

    private int x,y;

    private SlotSettings(T slot, int x, int y) {
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public static <T extends Slot> SlotSettings<T> of(T slot, int x, int y) {
        return new SlotSettings<>(slot,x,y);
    }
}
