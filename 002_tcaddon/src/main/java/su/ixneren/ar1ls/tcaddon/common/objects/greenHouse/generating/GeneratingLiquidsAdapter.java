/*
 * Burns fluid containers from the greenhouse's fuel slots one at a time and returns each emptied
 * container to those slots. Mana is credited for the count actually burnt. Each flower uses only
 * the first fuel slot that holds one of its recipe's fluids.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.inventory.InventoryAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.FlowerObject;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.Fuel;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;

/**
 * Runs the flowers whose recipe burns liquids: a filled container (a lava bucket) in the fuel
 * slots holding at least a recipe fuel's fluid is burnt whole, for manaGeneration * (burnTime /
 * burnAmplifier) per flower, and leaves its empty container in the fuel slots.
 */
public class GeneratingLiquidsAdapter extends Adapter {

    private final double burnAmplifier = MetaAdvancedTC.MetaAdvGreenHouse.burnAmplifier;

    @Override
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {
        if (tileAdvGreenHouse.getCurrentlyMana() >= tileAdvGreenHouse.getManaCap())
            return;
        super.onUpdate(tileAdvGreenHouse);
        Invoke.server(() -> {
            final InventoryAdvGreenHouse inventory = tileAdvGreenHouse.getInventory();
            // Built once per cycle; the same slots are both scanned for fuel and used as the
            // destination for empty containers.
            final int[] fuelSlots = IntStream.range(InventoryAdvGreenHouse.getFUEL_SLOT_START(), inventory.func_70302_i_()).toArray();
            for (int flowerSlot = 0; flowerSlot <= InventoryAdvGreenHouse.getFLOWER_SLOT_END(); flowerSlot++) {
                final ItemStack flower = inventory.func_70301_a(flowerSlot);
                final FlowerObject recipe = findRecipe(flower);
                if (recipe == null) continue;

                for (int fuelSlot : fuelSlots) {
                    final ItemStack container = inventory.func_70301_a(fuelSlot);
                    final Fuel fuel = findFuel(recipe, FluidContainerRegistry.getFluidForFilledItem(container));
                    if (fuel == null) continue;
                    // Worked out once and copied on each insert, so each empty container lands as
                    // its own stack.
                    final ItemStack empty = FluidContainerRegistry.drainFluidContainer(container);
                    int burnt = 0;
                    // The identity check stops the loop as soon as the slot no longer holds this
                    // very stack object.
                    while (burnt < tileAdvGreenHouse.getSmeltBoost() && inventory.func_70301_a(fuelSlot) == container) {
                        inventory.func_70298_a(fuelSlot, 1);
                        // The container stays when its empty one finds no room among the fuel slots.
                        if (empty != null && !inventory.addItemStackToSlots(fuelSlots, empty.func_77946_l())) {
                            // Gives back the one item just taken: it raises the count if the stack
                            // is still in the slot, or puts the stack back otherwise.
                            if (inventory.func_70301_a(fuelSlot) == container) container.field_77994_a++;
                            else inventory.func_70299_a(fuelSlot, container);
                            break;
                        }
                        burnt++;
                    }
                    // A flower stack of 2 with manaGeneration 5, burnTime 2000, burnAmplifier 1000
                    // and 3 burnt gives 2 * 5 * 2 * 3 = 60. With nothing burnt it adds 0, and the
                    // flower still stops scanning.
                    tileAdvGreenHouse.produceMana(flower.field_77994_a * recipe.getManaGeneration() * (fuel.getBurnTime() / burnAmplifier) * burnt);
                    break;
                }
            }
        });
    }

    /**
     * Returns the first recipe fuel whose fluid the given stack contains by Forge's containsFluid,
     * meaning the same fluid in at least that amount. Returns null for a null fluid or no match.
     */
    private Fuel findFuel(FlowerObject recipe, FluidStack fluid) {
        if (fluid == null) return null;
        for (Fuel fuel : recipe.getFuels()) {
            if (fuel.getFluid() != null && fluid.containsFluid(fuel.getFluid())) return fuel;
        }
        return null;
    }
}
