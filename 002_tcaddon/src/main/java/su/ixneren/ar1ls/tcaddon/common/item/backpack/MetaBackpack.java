/*
 * Backpack item whose variants come from MetaBackpackConfig; the creative list holds one stack per
 * config entry, with the entry's position as metadata. All metadata values share one icon, loaded
 * from the metathaumcraft domain under the item's name. Right-click on the server tags the stack
 * with a UUID and opens the item GUI. getContainer and getGui rebuild the container and screen
 * from the held stack and the config entry its damage selects, returning null if the held item
 * isn't a backpack. The glint follows the stack's isActivate flag.
 */
package su.ixneren.ar1ls.tcaddon.common.item.backpack;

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
import su.ixneren.ar1ls.tcaddon.client.gui.metaBackpack.GuiMetaBackpack;
import su.ixneren.ar1ls.tcaddon.common.container.metaBackPack.MetaBackpackContainer;
import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.objects.backpack.MetaBackpackObject;
import su.ixneren.ar1ls.tcaddon.config.MetaBackpackConfig;
import su.ixneren.ar1ls.tcaddon.handler.MetaGUIHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemHasGui;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "metaBackpack")
public class MetaBackpack extends MetaTCBaseItem implements IItemHasGui{

    @SideOnly(Side.CLIENT)
    private IIcon icon;

    private final String itemName;

    public MetaBackpack(String name) {
        super(name);
        itemName = name;
        this.field_77787_bX = true;
        this.func_77625_d(1);
    }

    /**
     * Example: three config entries give stacks with metadata 0, 1 and 2, each sized by its
     * entry's total slot count. getBackPackObject later looks the entry up by that same number, so
     * reordering the config changes what existing stacks map to.
     */
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        int i = 0;
        for (MetaBackpackObject metaBackpackObject : MetaBackpackConfig.getInstance()) {
            list.add(MetaBackpackService.bakeOf(this, metaBackpackObject, i));
            i++;
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Texture "metathaumcraft:" plus itemName; this one icon serves every metadata value and
        // render pass.
        this.icon = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", (this.itemName)));
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return this.icon;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        return this.icon;
    }

    public boolean func_77651_p() {
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            // The server opens the backpack's container, and the client screen follows from it.
            Invoke.server(() -> {
                // assignUUID runs first, so the stack is already tagged when openGui builds the
                // container.
                MetaBackpackService.assignUUID(player, itemStack);
                // The truncated position is only passed along; getContainer and getGui ignore it
                // and read the held stack.
                player.openGui(Main.instance, MetaGUIHandler.GuiID.ITEM.getId(), world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            });
        }

        return super.func_77659_a(itemStack, world, player);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            Invoke.server(() -> {

            });
        }
        return super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        // Reads the currently held stack, so if the player no longer holds a backpack when the GUI
        // opens, there is no container.
        final ItemStack itemStack = player.func_70694_bm();

        if (itemStack != null) {
            if (itemStack.func_77973_b() instanceof MetaBackpack) {
                return new MetaBackpackContainer(player.field_71071_by, itemStack, MetaBackpackService.getBackPackObject(itemStack));
            }
        }
        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getGui(EntityPlayer player) {
        final ItemStack itemStack = player.func_70694_bm();
        if (itemStack != null) {
            if (itemStack.func_77973_b() instanceof MetaBackpack) {
                return new GuiMetaBackpack(player.field_71071_by, itemStack, MetaBackpackService.getBackPackObject(itemStack));
            }
        }
        return null;
    }

    @SideOnly(Side.CLIENT)
    public boolean hasEffect(ItemStack stack, int pass) {
        // A stack without the isActivate tag reads false, so it has no glint.
        return MetaBackpackService.getActivateMode(stack);
    }

    public IIcon getIcon() {
        return icon;
    }

    public String getItemName() {
        return itemName;
    }

    public void setIcon(IIcon icon) {
        this.icon = icon;
    }
}
