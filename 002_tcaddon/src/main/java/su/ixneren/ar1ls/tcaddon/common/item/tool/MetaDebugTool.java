/*
 * Defines a single-stack debug item that only players named in the
 * MetaAdvancedTC.GeneralSettings.debugRod list may keep. On each inventory tick, a holder who is
 * not on that list loses every copy of the tool in their main inventory. Right-clicking in a
 * client-side world sends a PacketUpdateDebugTool to the server. One icon is used for all
 * metadata.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.stream.IntStream;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateDebugTool;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "metaDebugTool")
public class MetaDebugTool extends MetaTCBaseItem {
    @SideOnly(Side.CLIENT)
    private IIcon icon;
    private final String itemName;


    public MetaDebugTool(String name) {
        super(name);

        this.itemName = name;

        // A max damage of 0 keeps the tool from wearing, and a stack limit of 1 keeps each copy in
        // its own slot.
        this.func_77656_e(0);
        this.func_77625_d(1);

        this.func_77637_a(Main.TAB);
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, entity, slot, selected);

        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;

            // The player's name must equal a debugRod entry exactly, because ArrayUtils.contains
            // compares with equals. An empty list therefore strips the tool from everyone.
            if (!ArrayUtils.contains(MetaAdvancedTC.GeneralSettings.debugRod, player.func_70005_c_())) {
                // Only the main inventory array is scanned. Empty slots are filtered out before
                // the item check, so that check never reads a null stack.
                IntStream.range(0, player.field_71071_by.field_70462_a.length)
                        .filter(index -> player.field_71071_by.field_70462_a[index] != null)
                        .filter(index -> player.field_71071_by.field_70462_a[index].func_77973_b() instanceof MetaDebugTool)
                        .forEach(index -> player.field_71071_by.field_70462_a[index] = null);
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        // Only a world with isRemote set sends the packet. The use then continues through the
        // inherited right-click handling.
        Invoke.client(() -> {
            if (world.field_72995_K) {
                new PacketUpdateDebugTool().sendToServer();
            }
        });

        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Registers the texture metathaumcraft:<name>, where name is the constructor argument.
        this.icon = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", itemName));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return this.icon;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.epic;
    }
}
