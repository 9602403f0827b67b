// Stand-in for Botania's ItemBauble: the base of Botania's baubles, one per stack; it keeps the plain name and
// puts "botania:" only in the name's lang key.
package vazkii.botania.common.item.equipment.bauble;

import baubles.api.BaubleType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class ItemBauble extends Item {
    public ItemBauble(String name) {
        func_77625_d(1);
        func_77655_b(name);
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        return super.func_77657_g(stack).replaceAll("item\\.", "item.botania:");
    }

    public abstract BaubleType getBaubleType(ItemStack stack);

    /** Called every tick while the bauble is worn. */
    public void onWornTick(ItemStack stack, EntityLivingBase player) {
    }
}
