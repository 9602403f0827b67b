/*
 * Turns flowers in the greenhouse's flower slots into mana by consuming items from its fuel slots
 * each produce cycle. On the server, each flower whose recipe is of this adapter kind is matched
 * to the first fuel slot that getGeneration rates above zero, and that slot is drained up to the
 * tile's smelt boost. getGeneration uses config formulas for four named flower types and the
 * recipe's solid fuels for the rest.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import java.util.Locale;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

import org.apache.commons.lang3.ArrayUtils;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.inventory.InventoryAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.FlowerObject;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.Fuel;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

public class GeneratingAdapter extends Adapter implements IItemStackEquals {

    /**
     * Copied from config when the adapter is built, so later config changes do not reach an
     * existing adapter.
     */
    private final double saturationAmplifier = MetaAdvancedTC.MetaAdvGreenHouse.saturationAmplifier;
    private final double burnAmplifier = MetaAdvancedTC.MetaAdvGreenHouse.burnAmplifier;
    private final double burnBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.burnBaseGeneration;
    private final double saturationBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.saturationBaseGeneration;
    private final double advBurnBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.advBurnBaseGeneration;
    private final double advSaturationBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.advSaturationBaseGeneration;

    private final static String[] customGenerationFlowerType = new String[]{"endoflame", "gourmaryllis", "advGourmaryllis", "advEndoflame"};
    @Override
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {
        // A full tile skips the whole cycle, so no fuel is consumed while the mana cannot be
        // stored.
        if (tileAdvGreenHouse.getCurrentlyMana() >= tileAdvGreenHouse.getManaCap())
            return;
        super.onUpdate(tileAdvGreenHouse);
        // Work is scheduled through Invoke.server, so it only runs on the server side.
        Invoke.server(() -> {
            final InventoryAdvGreenHouse inventory = tileAdvGreenHouse.getInventory();
            for (int flowerSlot = 0; flowerSlot <= InventoryAdvGreenHouse.getFLOWER_SLOT_END(); flowerSlot++) {
                final ItemStack flower = inventory.func_70301_a(flowerSlot);
                final FlowerObject recipe = findRecipe(flower);
                if (recipe == null) continue;

                for (int fuelSlot = InventoryAdvGreenHouse.getFUEL_SLOT_START(); fuelSlot < inventory.func_70302_i_(); fuelSlot++) {
                    final ItemStack fuel = inventory.func_70301_a(fuelSlot);
                    final double generation = getGeneration(ItemBlockSpecialFlower.getType(flower), recipe, fuel);
                    // Empty slots and items this flower cannot use give 0 and are passed over.
                    if (generation <= 0) continue;
                    // Burnt is capped by both the smelt boost and the slot's count. With boost 4
                    // and 2 items, 2 are burnt, so 3 flowers rated 2.0 give 3 * 2.0 * 2 = 12 mana.
                    final int burnt = Math.min(tileAdvGreenHouse.getSmeltBoost(), fuel.field_77994_a);
                    inventory.func_70298_a(fuelSlot, burnt);
                    tileAdvGreenHouse.produceMana(flower.field_77994_a * generation * burnt);
                    // Each flower feeds from only the first usable fuel slot per cycle.
                    break;
                }
            }
        });
    }

    /**
     * Mana one flower makes from one fuel item, by the config's formulas. The endoflames burn any
     * furnace fuel without a container item: base * (burnTime / burnAmplifier); the gourmaryllises
     * eat any food: base * (saturation / saturationAmplifier), with saturation = heal amount *
     * saturation modifier * 2 as the player gets it; the advanced ones take the adv bases. Any
     * other flower burns the solid fuels of its recipe: manaGeneration * (burnTime /
     * burnAmplifier). 0 when the item is no fuel of the flower.
     */
    private double getGeneration(String flowerType, FlowerObject recipe, ItemStack fuel) {
        if (fuel == null) return 0;
        if (!ArrayUtils.contains(customGenerationFlowerType, flowerType)) {
            for (Fuel recipeFuel : recipe.getFuels()) {
                if (recipeFuel.getSolid() != null && itemStackEqual(recipeFuel.getSolid(), fuel)) return recipe.getManaGeneration() * (recipeFuel.getBurnTime() / burnAmplifier);
            }
            return 0;
        }
        // The prefix check is case-sensitive, so only types starting with a lowercase adv use the
        // advanced bases.
        final boolean advanced = flowerType.startsWith("adv");
        // Lowercasing lets both endoflame and advEndoflame match here; the remaining custom types
        // fall through to the food branch.
        if (flowerType.toLowerCase(Locale.ROOT).endsWith("endoflame")) {
            // Fuel that carries a container item yields nothing, so the endoflames never consume
            // such stacks.
            if (fuel.func_77973_b().hasContainerItem(fuel)) return 0;
            return (advanced ? advBurnBaseGeneration : burnBaseGeneration) * (TileEntityFurnace.func_145952_a(fuel) / burnAmplifier);
        }
        if (!(fuel.func_77973_b() instanceof ItemFood)) return 0;
        final ItemFood food = (ItemFood) fuel.func_77973_b();
        // Food healing 4 with modifier 0.3 gives about 2.4 here, so with saturationAmplifier 1.2
        // the result is about twice the base.
        final double saturation = food.func_150905_g(fuel) * food.func_150906_h(fuel) * 2D;
        return (advanced ? advSaturationBaseGeneration : saturationBaseGeneration) * (saturation / saturationAmplifier);
    }
}
