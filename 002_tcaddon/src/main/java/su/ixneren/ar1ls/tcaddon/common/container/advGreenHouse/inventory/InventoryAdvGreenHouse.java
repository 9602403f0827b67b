/*
 * Describes the advanced green house's 46-slot inventory for automated access: flowers up to index
 * 13, four upgrade slots from 14 to 17, an adapter slot at 18, and fuel from 19. Every side sees
 * the same slot list. Automation may insert only into the fuel range and may never extract, and
 * manual placement is not filtered here. The static getters expose the layout so other code uses
 * the same indices.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

public class InventoryAdvGreenHouse extends MetaTCBaseInventory<MetaTileAdvGreenHouse> {

    private static final int FLOWER_SLOT_END = 13;
    private static final int SPEED_UPGRADE_SLOT = 14;
    private static final int EFFICIENCY_UPGRADE_SLOT = 15;
    private static final int STACK_SIZE_UPGRADE_SLOT = 16;
    private static final int STACK_SMELT_UPGRADE_SLOT = 17;
    private static final int ADAPTER_UPGRADE_SLOT = 18;
    private static final int FUEL_SLOT_START = 19;
    private static final int FUEL_SLOT_END = 46;

    /**
     * The four upgrade slots in index order; the adapter slot 18 is kept out of this list.
     */
    private static final int[] UPGRADE_SLOTS = {
        SPEED_UPGRADE_SLOT,
        EFFICIENCY_UPGRADE_SLOT,
        STACK_SIZE_UPGRADE_SLOT,
        STACK_SMELT_UPGRADE_SLOT
    };

    private final int[] accessibleSlots;

    public InventoryAdvGreenHouse(MetaTileAdvGreenHouse tileEntity) {
        // FUEL_SLOT_END (46) doubles as the slot count, so valid indices run from 0 to 45.
        super(tileEntity, FUEL_SLOT_END);
        // The range excludes its end, which gives 0..45, and this one array is shared by every
        // side.
        accessibleSlots = IntStream.range(0, FUEL_SLOT_END).toArray();
    }

    @Override
    public int[] func_94128_d(int side) {
        return accessibleSlots;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        // Indices 19 and up pass, but the accessible list stops at 45, so automated insertion
        // lands only in 19 to 45. Flower or upgrade slots, such as 14, are rejected.
        return slot >= FUEL_SLOT_START && slot <= FUEL_SLOT_END;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        // Automation can never pull items out of any slot.
        return false;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Any item is accepted in any slot at this level; per-slot filters come from SlotFlower
        // and the slot builders in the container.
        return true;
    }

    public static int getFLOWER_SLOT_END() {
        return FLOWER_SLOT_END;
    }

    public static int getSPEED_UPGRADE_SLOT() {
        return SPEED_UPGRADE_SLOT;
    }

    public static int getEFFICIENCY_UPGRADE_SLOT() {
        return EFFICIENCY_UPGRADE_SLOT;
    }

    public static int getSTACK_SIZE_UPGRADE_SLOT() {
        return STACK_SIZE_UPGRADE_SLOT;
    }

    public static int getSTACK_SMELT_UPGRADE_SLOT() {
        return STACK_SMELT_UPGRADE_SLOT;
    }

    public static int getADAPTER_UPGRADE_SLOT() {
        return ADAPTER_UPGRADE_SLOT;
    }

    public static int getFUEL_SLOT_START() {
        return FUEL_SLOT_START;
    }

    public static int getFUEL_SLOT_END() {
        return FUEL_SLOT_END;
    }

    public static int[] getUPGRADE_SLOTS() {
        return UPGRADE_SLOTS;
    }
}
