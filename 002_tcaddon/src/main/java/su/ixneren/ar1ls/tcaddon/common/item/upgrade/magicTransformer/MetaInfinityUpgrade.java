/*
 * Defines a metadata item with one variant per TYPES constant, the damage value being the
 * constant's ordinal. Names and icon paths are both built from func_77658_a plus the constant's
 * name, so a stack with damage 1 gets the name "<base>_BLOOD" and the icon
 * "metathaumcraft:<base>_BLOOD".
 */
package su.ixneren.ar1ls.tcaddon.common.item.upgrade.magicTransformer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(
    name = "infinityUpgrade"
)
public class MetaInfinityUpgrade extends MetaTCBaseItem {
    public static enum TYPES {
        MANA, BLOOD, VIS
    }

    private final IIcon[] icons = new IIcon[TYPES.values().length];

    public MetaInfinityUpgrade(String name) {
        super(name);

        this.func_77627_a(true);
        this.func_77625_d(1);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        for(int i = 0; i < TYPES.values().length; i++) {
            list.add(new ItemStack(this, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Damage is used directly as an ordinal, so a negative value or one of 3 or more makes the
        // array lookup throw.
        return String.format("%s_%s", super.func_77658_a(), TYPES.values()[Items.field_151072_bj.getDamage(itemStack)]);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        return this.icons[meta];
    }

    @Override
    public void func_94581_a(IIconRegister iIconRegister) {
        for(int i = 0; i < TYPES.values().length; i++) {
            this.icons[i] = iIconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", this.func_77658_a(), TYPES.values()[i]));
        }
    }
}
