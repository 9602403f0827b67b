/*
 * A metadata item with one variant per scroll in MetaScrollsConfig. Each creative stack carries
 * NBT written by MetaScrollService.bakeOf, holding the scroll's warp type, amount, name and
 * add-or-remove flag. Using the item reads that NBT back through readOf and, inside Invoke.server,
 * changes Thaumcraft warp on the player. The display name and the icon are picked by using the
 * metadata as an index into the same config list.
 */
package su.ixneren.ar1ls.tcaddon.common.item.scrolls;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.config.MetaScrollsConfig;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import thaumcraft.common.Thaumcraft;

@RegisterItem(name = "metaItemWarpScroll")
public class MetaItemWarpScroll extends Item {

    /**
     * Fetched once per item instance; metadata indexes this list, so its order defines the
     * variants.
     */
    final List<MetaScrollsConfig.Scroll> scrolls = MetaScrollsConfig.getInstance();

    /**
     * Sized from the scroll list at construction, one icon per scroll.
     */
    IIcon[] icons = new IIcon[scrolls.size()];

    public MetaItemWarpScroll(String name) {
        this.func_77655_b(name);
        this.func_77637_a(Main.TAB);
        this.func_77627_a(true);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        for (int i = 0; i < scrolls.size(); i++) {
            // Index i serves both as the stack's metadata and as the link back to its config entry
            // for name and icon.
            list.add(MetaScrollService.bakeOf(this, scrolls.get(i), i));
        }
    }

    @Override
    public Item func_77655_b(String name) {
        return super.func_77655_b(name);
    }

    @Override
    public String func_77657_g(ItemStack itemStack) {
        // Example: for a scroll named fire with warp type TEMP, every item. in the parent's name
        // becomes item.fireTEMP.metathaumcraft.
        return super.func_77657_g(itemStack).replaceAll("item\\.", "item." +
            scrolls.get(Items.field_151072_bj.getDamage(itemStack)).getName() +
            scrolls.get(Items.field_151072_bj.getDamage(itemStack)).getWarpType() + "." +
            "metathaumcraft" + "."
        );
    }

    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < scrolls.size(); i++) {
            // The icon path joins name and warp type with an underscore, e.g.
            // metathaumcraft:fire_TEMP.
            icons[i] = iconRegister.func_94245_a("metathaumcraft:" + scrolls.get(i).getName() + "_" + scrolls.get(i).getWarpType());
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        Invoke.server(() -> {
            // The warp lives on the server; the scroll's NBT says which warp, how much and whether it
            // is added or removed.
            if (world.field_72995_K || !stack.func_77942_o()) return;
            // The effect comes from NBT, not metadata; metadata only chooses the name and the
            // icon, so the two can disagree on stacks made elsewhere.
            MetaScrollsConfig.Scroll scroll = MetaScrollService.readOf(stack);
            // The amount arrives signed from addOrRemoveWarp, and the boolean is true only for the
            // TEMP warp type.
            Thaumcraft.addWarpToPlayer(player, MetaScrollService.addOrRemoveWarp(scroll), MetaScrollService.getWarpType(scroll));
            // One scroll is used up per use unless field_75098_d on the player's field_71075_bZ is
            // true.
            if (!player.field_71075_bZ.field_75098_d) stack.field_77994_a--;
        });

        // The parent's result is returned whatever the lambda did, since the stack is changed in
        // place.
        return super.func_77659_a(stack, world, player);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }

    @Override
    public IIcon func_77617_a(int metaId) {
        return this.icons[metaId];
    }
}
