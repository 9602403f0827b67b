/*
 * Same shape as the additional-drop contract: a stack getter and an adding action.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.dimensionConqueror;

import net.minecraft.item.ItemStack;

public interface IHaveLevelUpDrop {

    ItemStack getLevelUpBonus();

    void addLevelUpBonus();
}
