/*
 * Defines a lens item with one variant per MetaLensAspectEnum constant, told apart only by damage
 * value. The creative list holds one stack for each damage value. Icons are registered per
 * constant from metathaumcraft:<itemName>_<constant name>. Both the name and the icon use the
 * damage value as an index into the constant order.
 */
package su.ixneren.ar1ls.tcaddon.common.item.lens.empty;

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
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLensAspectEnum;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "emptyElementalLens")
public class MetaItemEmptyElementalLens extends MetaTCBaseItem {

    private final String itemName;
    /**
     * Indexed by damage value; func_94581_a fills it on the client, so every slot is null until
     * icon registration has run.
     */
    private final IIcon[] icon = new IIcon[MetaLensAspectEnum.values().length];

    public MetaItemEmptyElementalLens(String name) {
        super(name);
        this.itemName = name;
        func_77627_a(true);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        for (int meta = 0; meta < MetaLensAspectEnum.values().length; meta++) list.add(new ItemStack(item, 1, meta));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < MetaLensAspectEnum.values().length; i++)
            icon[i] = iconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft",
                    itemName, MetaLensAspectEnum.values()[i].getName()));
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Damage 0 gives the inherited value plus "_" plus the first constant's name; a damage
        // outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return super.func_77658_a() + "_" + MetaLensAspectEnum.values()[Items.field_151072_bj.getDamage(itemStack)].getName();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return icon[meta];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        // An empty lens carries no aspect tag: its variant is its damage value.
        return icon[Items.field_151072_bj.getDamage(stack)];
    }

}
