/*
 * Describes the hell furnace's 55-slot inventory for automation: inputs 0 to 26, outputs 27 to 53
 * and the upgrade slot 54. All sides share one list that covers inputs and outputs, so the upgrade
 * slot stays out of reach of automation. Items may be inserted into inputs only when the vanilla
 * furnace has a result for them, and may be extracted only from outputs.
 */
package su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;

public class InventoryHellFurnace extends MetaTCBaseInventory<MetaTileAdvHellFurnace> {

    private static final int INPUT_SLOT_END = 26;
    private static final int OUTPUT_SLOT_END = 53;
    private static final int UPGRADE_SLOT_ID = 54;
    private static final int SLOT_COUNT = 55;

    /**
     * rangeClosed includes 53, which gives 0..53 and leaves out UPGRADE_SLOT_ID.
     */
    private final int[] accessibleSlots = IntStream
        .rangeClosed(0, OUTPUT_SLOT_END)
        .toArray();

    public InventoryHellFurnace(MetaTileAdvHellFurnace tileEntity) {
        super(tileEntity, SLOT_COUNT);
    }

    @Override
    public int[] func_94128_d(int side) {
        return accessibleSlots;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        // Slots 0..26 accept automated insertion of smeltable items, but only for slots listed in
        // accessibleSlots.
        return slot <= INPUT_SLOT_END
            && FurnaceRecipes.func_77602_a().func_151395_a(itemStack) != null;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        // Only outputs 27 to 53 can be emptied automatically; for example, slot 26 (the last
        // input) or slot 54 (the upgrade) is refused.
        return slot > INPUT_SLOT_END && slot <= OUTPUT_SLOT_END;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // No per-slot filtering happens at this level; SlotHellFurnaceInput and the slot builders
        // filter placement in the screen.
        return true;
    }

    public static int getINPUT_SLOT_END() {
        return INPUT_SLOT_END;
    }

    public static int getOUTPUT_SLOT_END() {
        return OUTPUT_SLOT_END;
    }

    public static int getUPGRADE_SLOT_ID() {
        return UPGRADE_SLOT_ID;
    }

    public static int getSLOT_COUNT() {
        return SLOT_COUNT;
    }
}
