// Stand-in for Thaumcraft 4's thaumcraft.api.ThaumcraftApiHelper: spending vis from a wand in a player's inventory.
package thaumcraft.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.items.wands.ItemWandCasting;

public class ThaumcraftApiHelper {
    /**
     * Spends the cost, in whole vis (a wand keeps hundredths), from the first wand in the player's inventory that holds
     * all of it; false, spending nothing, when none does.
     */
    public static boolean consumeVisFromInventory(EntityPlayer player, AspectList cost) {
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack == null || !(stack.func_77973_b() instanceof ItemWandCasting)) continue;
            ItemWandCasting wand = (ItemWandCasting) stack.func_77973_b();
            boolean enough = true;
            for (Aspect aspect : cost.getAspects()) enough &= wand.getVis(stack, aspect) >= cost.getAmount(aspect) * 100;
            if (!enough) continue;
            // Ignores the wand's cap cost modifier, which Thaumcraft applies.
            for (Aspect aspect : cost.getAspects()) wand.addRealVis(stack, aspect, -cost.getAmount(aspect) * 100, true);
            return true;
        }
        return false;
    }
}
