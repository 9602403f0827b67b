/*
 * A single-stack item with one metadata variant per MetaFlowerTypeEnum constant. The creative
 * list, the per-stack unlocalized name and the icons all use the stack's metadata as an index into
 * MetaFlowerTypeEnum.values(). So every valid damage value runs from 0 to the constant count minus
 * one.
 */
package su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse;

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
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating.MetaFlowerTypeEnum;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "adapterUpgrade")
public class AdapterUpgrade extends MetaTCBaseItem {

    /**
     * Sized to the constant count, so a metadata value outside that range throws
     * ArrayIndexOutOfBoundsException in func_77617_a.
     */
    private final IIcon icons [] = new IIcon[MetaFlowerTypeEnum.values().length];
    public AdapterUpgrade(String name) {
        super(name);
        func_77627_a(true);
        func_77625_d(1);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list)
    {
        // One stack is made for each constant, and its damage is the constant's ordinal.
        for (int i = 0; i < MetaFlowerTypeEnum.values().length; i++)
            list.add(new ItemStack(this, 1, i));
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // The stack's damage value picks the constant. For example, damage 0 gives the base
        // unlocalized name, then "_", then the first constant.
        return String.format("%s_%s", super.func_77658_a(), MetaFlowerTypeEnum.values()[Items.field_151072_bj.getDamage(itemStack)]);
    }

    @SideOnly(value=Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta)
    {
        return icons[meta];
    }

    @Override
    public void func_94581_a(IIconRegister iIconRegister) {
        for (int i = 0; i < MetaFlowerTypeEnum.values().length; i++)
            icons[i] = iIconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", this.func_77658_a(), MetaFlowerTypeEnum.values()[i]));
    }
}
