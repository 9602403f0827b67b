/*
 * Defines the mod's creative inventory tab, which uses the mana rapier item as its icon and keeps
 * a static handle to itself.
 */
package su.ixneren.ar1ls.tcaddon.common.tab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import su.ixneren.ar1ls.tcaddon.common.item.tool.MetaManaRapier;

public class CreativeTab extends CreativeTabs {
    public static CreativeTab INSTANCE;

    public CreativeTab(String lable) {
        super(lable);

        // INSTANCE points to the tab built last and is null until the constructor runs.
        INSTANCE = this;
    }

    @Override
    public Item func_78016_d() {
        return MetaManaRapier.instance;
    }
}
