/*
 * A single-stack item whose variants come from the upgrade list returned by
 * MetaProduceUpgradeConfig.getInstance(). The list is captured when the item is built. A stack's
 * damage value indexes that list for its display name and icon. The creative list holds one stack
 * per entry, made by MetaBaseUpgrade.bakeOf with the entry's index.
 */
package su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.config.MetaProduceUpgradeConfig;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "produceUpgrade")
public class ProduceUpgrade extends MetaTCBaseItem {

    /**
     * Read in the field initialiser, before the icons array below is sized from it. An entry added
     * to the list afterwards has no icon slot.
     */
    final List<MetaBaseUpgrade> upgradeList = MetaProduceUpgradeConfig.getInstance();
    private final IIcon icons [] = new IIcon[upgradeList.size()];

    public ProduceUpgrade(String name) {
        super(name);
        func_77627_a(true);
        func_77625_d(1);
        func_77655_b(name);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list)
    {
        for (int i = 0; i < upgradeList.size(); i++)
            list.add(MetaBaseUpgrade.bakeOf(this, upgradeList.get(i), i));
    }

    @Override
    public Item func_77655_b(String name) {
        // Only delegates to the inherited setter.
        return super.func_77655_b(name);
    }

    @Override
    public String func_77657_g(ItemStack itemStack) {
        // Wherever the inherited display name contains "item.", the entry's name is inserted after
        // it. For example, "item.produceUpgrade.name" with an entry named "speed" becomes
        // "item.speed.produceUpgrade.name". A damage value outside the list throws.
        return super.func_77657_g(itemStack).replaceAll("item\\.", "item." + upgradeList.get(Items.field_151072_bj.getDamage(itemStack)).getName() + ".");
    }

    @Override
    public void func_94581_a(IIconRegister iIconRegister) {
        for (int i = 0;  i < upgradeList.size(); i++)
            icons[i] = iIconRegister.func_94245_a("metathaumcraft" + ":" + upgradeList.get(i).getName());

    }

    @Override
    public IIcon func_77617_a(int metaId) {
        // A metaId outside the list's range throws ArrayIndexOutOfBoundsException.
        return icons[metaId];
    }
}
