// Stand-in for Thaumcraft 4's thaumcraft.common.container.SlotLimitedHasAspects: takes only items that have
// aspects registered.
package thaumcraft.common.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.AspectList;

public class SlotLimitedHasAspects extends Slot {
    public SlotLimitedHasAspects(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        AspectList aspects = ThaumcraftApi.getObjectAspects(stack);
        return aspects != null && aspects.size() > 0;
    }
}
