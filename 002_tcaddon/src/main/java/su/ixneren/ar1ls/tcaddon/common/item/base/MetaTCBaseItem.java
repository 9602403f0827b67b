/*
 * Base class for the mod's items: the constructor passes the name to func_77655_b and adds the
 * item to Main.TAB. func_77657_g rewrites every "item." in the inherited key, so "item.lens.name"
 * becomes "item.metathaumcraft.lens.name".
 */
package su.ixneren.ar1ls.tcaddon.common.item.base;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.tcaddon.Main;

public abstract class MetaTCBaseItem extends Item {

    public MetaTCBaseItem(String name) {
        this.func_77655_b(name);
        this.func_77637_a(Main.TAB);
    }

    @Override
    public Item func_77655_b(String name) {
        return super.func_77655_b(name);
    }

    @Override
    public String func_77657_g(ItemStack itemStack) {
        return super.func_77657_g(itemStack)
                .replaceAll("item\\.", "item.metathaumcraft.");
    }

    public String func_77667_c(ItemStack itemStack) {
        return super.func_77658_a();
    }

}
