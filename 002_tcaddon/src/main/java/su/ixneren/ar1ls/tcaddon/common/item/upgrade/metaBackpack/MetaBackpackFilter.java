/*
 * Defines a filter item, one per stack, that keeps a whitelist or blacklist flag in its NBT and
 * opens an inventory GUI. On a right-click that is not on the client, a sneaking player flips the
 * flag; any other player gets a UUID assigned to the stack through InventoryItemService, and then
 * the GUI handler is asked for the ITEM screen. getContainer and getGui both build their view from
 * the item the player is holding, not from a stack passed in. The tooltip reads the same flag.
 */
package su.ixneren.ar1ls.tcaddon.common.item.upgrade.metaBackpack;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.client.gui.metaBackpackFilter.GuiMetaBackpackFilter;
import su.ixneren.ar1ls.tcaddon.common.container.metaBackpackFilter.MetaBackpackFilterContainer;
import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.objects.InventoryItemService;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.handler.MetaGUIHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemHasGui;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(
    name = "metaFilter"
)
public class MetaBackpackFilter extends MetaTCBaseItem implements IItemHasGui {

    /**
     * One icon shared by every damage value and render pass.
     */
    @SideOnly(Side.CLIENT)
    private IIcon icon;
    /**
     * Kept to build the icon path "metathaumcraft:<name>".
     */
    private final String itemName;

    /**
     * NBT key for the mode flag: true reads as blacklist, false or absent as whitelist.
     */
    public static final String TAG_FILTER_MODE = "filterMode";

    public MetaBackpackFilter(String name) {
        super(name);

        this.itemName = name;
        this.func_77625_d(1);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        list.add(InventoryItemService.bakeOf(this, 0, 9));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.icon = iconRegister.func_94245_a( String.format("%s:%s", "metathaumcraft", this.itemName ));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        return this.icon;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        return this.icon;
    }

    @Override
    public boolean func_77651_p() {
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // The branch is skipped when world.field_72995_K is set; either way the superclass result
        // is returned, so the held stack is not replaced here.
        if(!world.field_72995_K) {
            // Sneaking switches between whitelist and blacklist; otherwise the filter's GUI opens.
            Invoke.server(() -> {
                if (player.func_70093_af()) {
                    // Writes the negation of the current value, so a stack with no tag (read as
                    // false) becomes true, a blacklist, on its first toggle.
                    ItemNBTHelper.setBoolean(itemStack, TAG_FILTER_MODE, !getCurrentlyMode(itemStack));
                    return;
                }
                // assignUUID runs before openGui, so whatever it writes is on the stack by the
                // time the container is built from the held item.
                InventoryItemService.assignUUID(player, itemStack);
                // The player's position is truncated to ints and passed as coordinates, but
                // getContainer and getGui take only the player and ignore them.
                player.openGui(Main.instance, MetaGUIHandler.GuiID.ITEM.getId(), world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            });
        }

        return super.func_77659_a(itemStack, world, player);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if(!world.field_72995_K) {
            Invoke.server(() -> {
            });
        }

        return super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advance) {
        // true selects the blacklist label and false or a missing tag the whitelist label, each
        // placed after the ITEM_FILTER_MODE text and a space.
        final String currentlyMode = MetaLangEnum.ITEM_FILTER_MODE.getString() +" "+ (getCurrentlyMode(stack)
            ? MetaLangEnum.ITEM_FILTER_NAME_BLACKLIST.getString()
            : MetaLangEnum.ITEM_FILTER_NAME_WHITELIST.getString());

        list.add(currentlyMode);
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        ItemStack itemStack = player.func_70694_bm();

        // Gives null when nothing is held or the held item is some other item.
        if(itemStack != null && itemStack.func_77973_b() instanceof MetaBackpackFilter) {
            return new MetaBackpackFilterContainer(player.field_71071_by, itemStack);
        }

        return null;
    }

    @Override
    public GuiContainer getGui(EntityPlayer player) {
        ItemStack itemStack = player.func_70694_bm();

        if(itemStack != null && itemStack.func_77973_b() instanceof MetaBackpackFilter) {
            // Same check as getContainer, so both sides build from the same held stack.
            return new GuiMetaBackpackFilter(player.field_71071_by, itemStack);
        }

        return null;
    }

    private boolean getCurrentlyMode(ItemStack itemStack) {
        return ItemNBTHelper.getBoolean(itemStack, TAG_FILTER_MODE, false);
    }
}
