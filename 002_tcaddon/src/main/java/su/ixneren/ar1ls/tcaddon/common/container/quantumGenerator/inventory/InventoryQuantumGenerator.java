package su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator.inventory;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGenerator;

/**
 * Ten-slot inventory for the quantum generator tile that exposes every slot to every side and
 * accepts any stack in any slot, whether inserting, extracting or checking validity.
 */
public class InventoryQuantumGenerator extends MetaTCBaseInventory<MetaTileQuantumGenerator> {

    public InventoryQuantumGenerator(MetaTileQuantumGenerator tileEntity) {
        super(tileEntity, 10);
    }

    @Override
    public int[] func_94128_d(int side) {
        return accessibleSlots;
    }

    /**
     * Slot indices 0 through 9, matching the ten slots given to the base; the same array is
     * returned whatever side asks.
     */
    private final int accessibleSlots[] = IntStream.range(0, 10).toArray();

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return true;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return true;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemstack) {
        return true;
    }

}
