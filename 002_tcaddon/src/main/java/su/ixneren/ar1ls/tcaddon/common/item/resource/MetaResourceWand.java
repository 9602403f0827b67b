/*
 * A single item whose metadata variants are the cap objects followed by the rod objects from
 * MetaItemHandler. Icon registration, the creative list and the per-stack name all walk the two
 * lists in that same order. Metadata below the cap count therefore selects a cap, and higher
 * values select rod (metadata minus cap count). Both lists must be filled before the item is
 * constructed, because the icon array is sized from them at that point.
 */
package su.ixneren.ar1ls.tcaddon.common.item.resource;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaCapObject;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaRodObject;
import su.ixneren.ar1ls.tcaddon.handler.MetaItemHandler;
import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "resource")
public class MetaResourceWand extends Item {

    @RegisterInstance
    public static MetaResourceWand instance;
    /**
     * One icon slot per variant, fixed at construction; entries added to either list later get no
     * slot.
     */
    public IIcon[] icon = new IIcon[MetaItemHandler.metaCapObjectList.size() + MetaItemHandler.metaRodObjectList.size()];


    public MetaResourceWand(String name) {
        this.func_77655_b(name);
        this.func_77637_a(Main.TAB);
        this.func_77627_a(true);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister ir) {
        int meta = 0;

        for (MetaCapObject metaCapObject : MetaItemHandler.metaCapObjectList) {
            // Caps take indices 0 to capCount-1 and rods continue from there, the same numbering
            // the creative list hands out as metadata.
            icon[(meta++)] = ir.func_94245_a(String.format("%s:%s", "metathaumcraft", metaCapObject.getTag()));
        }
        for (MetaRodObject metaRodObject : MetaItemHandler.metaRodObjectList) {
            icon[(meta++)] = ir.func_94245_a(String.format("%s:%s", "metathaumcraft", metaRodObject.getTag()));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        // Metadata outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return this.icon[meta];
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        int meta = 0;
        // Only the length of each list matters here; each stack takes the next metadata in the
        // same cap-then-rod order.
        for (MetaCapObject ignored : MetaItemHandler.metaCapObjectList) {
            list.add(new ItemStack(this, 1, meta++));
        }
        for (MetaRodObject ignored : MetaItemHandler.metaRodObjectList) {
            list.add(new ItemStack(this, 1, meta++));
        }
    }

    // Metadata covers caps first, then rods
    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Example: with 3 caps and 2 rods, damage 1 names cap 1, and damage 4 fails the test and
        // names rod 4-3=1. The damage value is read through Items.field_151072_bj's getDamage.
        if (Items.field_151072_bj.getDamage(itemStack) < MetaItemHandler.metaCapObjectList.size()) {
            return super.func_77658_a() + "." + MetaItemHandler.metaCapObjectList.get(Items.field_151072_bj.getDamage(itemStack)).getTag();
        } else {
            return super.func_77658_a() + "." + MetaItemHandler.metaRodObjectList.get(Items.field_151072_bj.getDamage(itemStack) - MetaItemHandler.metaCapObjectList.size()).getTag();
        }
    }
}
