/*
 * Tools with modes read the current mode index from an integer in the stack's NBT under a
 * caller-given key, with 0 as the fallback. They also supply icons by damage, by stack and by
 * render pass.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;

public interface IModeTool {

    default int getModeIndex(ItemStack is, String key) {
        return ItemNBTHelper.getInt(is, key, 0);
    }

    IIcon getIconFromDamage(int damage);

    IIcon getIconIndex(ItemStack stackIn);


    IIcon getIcon(ItemStack stack, int pass);


    default String getModeString(ItemStack is, String key) {
        return MetaToolHelper.modeString(is, key);
    }
}
