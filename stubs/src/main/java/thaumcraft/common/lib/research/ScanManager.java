// Stand-in for Thaumcraft 4's ScanManager: a thaumometer scan of an item. A player scans each kind of item (item and
// damage) once; that first scan teaches the player the item's registered aspects (ThaumcraftApi) as research points.
package thaumcraft.common.lib.research;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.Thaumcraft;

public class ScanManager {
    /** The key a scanned item kind is remembered by. */
    public static String generateItemHash(ItemStack stack) {
        return "@" + Item.field_150901_e.func_148750_c(stack.func_77973_b()) + ":" + stack.func_77960_j();
    }

    /** Scans the item for the player: false when the item has no aspects or the player scanned it before. */
    public static boolean completeScan(String player, ItemStack stack) {
        AspectList aspects = ThaumcraftApi.getObjectAspects(stack);
        if (aspects == null || aspects.size() == 0 || !Thaumcraft.proxy.playerKnowledge.addScannedObject(player, generateItemHash(stack))) {
            return false;
        }
        for (Aspect aspect : aspects.getAspects()) Thaumcraft.proxy.playerKnowledge.addAspectPool(player, aspect, aspects.getAmount(aspect));
        return true;
    }
}
