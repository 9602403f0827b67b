/*
 * Limits a crystallizer input slot to one lens. Filled elemental lenses are always accepted.
 * Enchanted ones are accepted only when the tile's isEnchantedLens() reports true. Anything else,
 * including null, is rejected.
 */
package su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.common.item.lens.enchanted.MetaItemEnchantedElementalLens;
import su.ixneren.ar1ls.tcaddon.common.item.lens.filled.MetaItemFilledElementalLens;
import su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer.MetaTileImprovedCrystallizer;

public class SlotImprovedCrystallizerInput<T extends MetaTileImprovedCrystallizer> extends Slot {
    public SlotImprovedCrystallizerInput(IInventory inv, int slotId, int x, int y) {
        super(inv, slotId, x, y);
    }

    @Override
    public int func_75219_a() {
        return 1;
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        if(itemStack == null) return false;
        // Enchanted lenses are checked first and decided only by the tile. The inventory passed to
        // the constructor must therefore be the crystallizer tile, or this cast fails when an
        // enchanted lens is offered.
        if(itemStack.func_77973_b() instanceof MetaItemEnchantedElementalLens)
            return ((T) field_75224_c).isEnchantedLens();

        return itemStack.func_77973_b() instanceof MetaItemFilledElementalLens;
    }
}
