/*
 * Each produce cycle, on the server, credits mana for every flower slot whose stack has a recipe
 * of this fuel-free adapter kind.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.inventory.InventoryAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.flower.FlowerObject;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

public class PassiveAdapter extends Adapter {

    @Override
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {
        // Calling the no-op base before the mana check changes nothing; the full-tile return still
        // skips all production.
        super.onUpdate(tileAdvGreenHouse);
        if (tileAdvGreenHouse.getCurrentlyMana() >= tileAdvGreenHouse.getManaCap())
            return;
        // Passive flowers need no fuel: each makes its recipe's manaGeneration every cycle.
        Invoke.server(() -> {
            final InventoryAdvGreenHouse inventory = tileAdvGreenHouse.getInventory();
            for (int flowerSlot = 0; flowerSlot <= InventoryAdvGreenHouse.getFLOWER_SLOT_END(); flowerSlot++) {
                final ItemStack flower = inventory.func_70301_a(flowerSlot);
                final FlowerObject recipe = findRecipe(flower);
                // A stack of 4 flowers with manaGeneration 10 adds 40 mana each cycle.
                if (recipe != null) tileAdvGreenHouse.produceMana((double) flower.field_77994_a * recipe.getManaGeneration());
            }
        });
    }
}
