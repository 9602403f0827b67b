/*
 * Defines a metadata item whose variants are the entries of the crystallizer upgrade config list,
 * with each stack's damage value used as an index into that list. The constructor reads the list
 * once and sizes the icon array from it, so the creative list, the name rewrite, icon registration
 * and icon lookup all use the same indices. Until func_94581_a has run, func_77617_a returns null.
 */
package su.ixneren.ar1ls.tcaddon.common.item.upgrade.improvedCrystallizer;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.config.MetaCrystallizerUpgradeConfig;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(
    name = "crystallizerUpgrade"
)
public class CrystallizerUpgrade extends MetaTCBaseItem {

    public static enum CrystallizerTypes {
        ENCHANTED,
        SPEED,
        LIQUID_DISCOUNT,
        ASPECT_DISCOUNT;
    }

    private final List<MetaBaseUpgrade> upgradeList;

    private final IIcon[] icons;

    public CrystallizerUpgrade(String name) {
        super(name);

        this.upgradeList = MetaCrystallizerUpgradeConfig.getInstance();
        this.icons = new IIcon[this.upgradeList.size()];

        this.func_77627_a(true);
        this.func_77625_d(1);

        this.func_77655_b(name);

    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        for(int i = 0; i < this.upgradeList.size(); i++) {
            // Stack i is built by MetaBaseUpgrade.bakeOf from entry i, so its index is the one
            // func_77657_g and func_77617_a later read back.
            list.add(MetaBaseUpgrade.bakeOf(this, this.upgradeList.get(i), i));
        }
    }

    @Override
    public Item func_77655_b(String name) {
        return super.func_77655_b(name);
    }

    @Override
    public String func_77657_g(ItemStack itemStack) {
        // The entry's name is inserted after every "item." in the inherited name: with an entry
        // named "speed", "item.crystallizerUpgrade" would become "item.speed.crystallizerUpgrade".
        // A damage value at or past the list size makes get throw.
        return super.func_77657_g(itemStack).replaceAll(
            "item\\.",
            "item." + this.upgradeList.get(Items.field_151072_bj.getDamage(itemStack)).getName() + "."

        );
    }

    @Override
    public void func_94581_a(IIconRegister iIconRegister) {
        for(int i = 0; i < this.upgradeList.size(); i++) {
            this.icons[i] = iIconRegister.func_94245_a("metathaumcraft:" + upgradeList.get(i).getName());
        }
    }

    @Override
    public IIcon func_77617_a(int metaId) {
        return this.icons[metaId];
    }
}
