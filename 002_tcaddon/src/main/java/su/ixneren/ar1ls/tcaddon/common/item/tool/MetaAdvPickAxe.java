/*
 * Defines a mode-switching pickaxe that can also start a Thaumcraft block scan. Its mode, stored
 * under the "mode" NBT key, picks the icon, appears in the tooltip and is passed to the area break
 * in onBlockStartBreak, which uses Thaumic Tinkerer's pickaxe material list. func_77648_a charges
 * a configured amount of damage and, when field_72995_K is set on the world, starts a scan around
 * the clicked position. Mode changes are requested by sending a PacketUpdateToolMode.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateToolMode;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import thaumcraft.api.IRepairable;
import thaumcraft.common.Thaumcraft;

import thaumic.tinkerer.common.item.kami.tool.ToolHandler;

@RegisterItem(name = "advMetaPickAxe")
public class MetaAdvPickAxe extends ItemPickaxe implements IRepairable, IModeTool {

    public MetaAdvPickAxe(String name) {
        super(MetaTCApi.advMetaToolPickAxeMaterial);

        this.func_77637_a(Main.TAB);
        this.func_77655_b(name);

        this.itemName = name;
        // The damage cost is read from config once, at construction, so a later change to the
        // config does not reach an item that already exists.
        this.scanItemDamage = MetaAdvancedTC.ItemsSettings.advPickAxeSettings.scanItemDamage;
    }

    private final static String TAG_MODE = "mode";

    @Override
    public String func_77657_g(ItemStack stack) {
        // Every "item." match is rewritten, so a key of item.advMetaPickAxe becomes
        // item.metathaumcraft.advMetaPickAxe.
        return super.func_77657_g(stack).replaceAll("item\\.", "item.metathaumcraft.");
    }

    /**
     * Holds one icon per mode; getIcon and func_77650_f index it by the stored mode, so that index
     * must stay within 0 to 2.
     */
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;
    private final int scanItemDamage;

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        for (int i = 0; i < icon.length; i++) {
            icon[i] = register.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", itemName, i));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int pass) {
        // Returns the mode-0 icon regardless of the pass.
        return icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        int current = getModeIndex(stack, TAG_MODE);

        return icon[current];
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack itemStack) {
        int current = getModeIndex(itemStack, TAG_MODE);

        return icon[current];
    }


    @Override
    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        // Returns false for any pair of stacks.
        return false;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        Invoke.server(() -> {
        });
        return super.onLeftClickEntity(stack, player, entity);
    }


    @Override
    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
        // The area break uses ToolHandler.materialsPick and the stack's stored mode.
        MetaToolHelper.blockBreaker(ToolHandler.materialsPick, player, stack, x, y ,z, TAG_MODE);
        // Returning false lets Forge go on with the normal break of the clicked block.
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer)
    {
        Invoke.client(() -> {
            if (!world.field_72995_K)
                return;

            // A mode change is requested only when func_70093_af is true and
            // HotkeysHandler.keyIsPressed is set, and only when field_72995_K is set on this
            // world.
            if (entityPlayer.func_70093_af() && HotkeysHandler.keyIsPressed)
                new PacketUpdateToolMode().sendToServer();
        });
        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        list.add(String.format("%s %s", MetaLangEnum.PICK_AXE_INFO.getString(), getModeString(itemStack, TAG_MODE)));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }

    @Override
    public boolean func_77648_a(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // When func_70093_af is true, the use ends here and no damage is taken.
        if(player.func_70093_af())
            return false;
        // Damage is charged on every use that gets past the check above, before the scan starts
        // and regardless of what the superclass call returns.
        itemstack.func_77972_a(this.scanItemDamage, player);
        Invoke.server(() -> {
        });
        // Client side: start a Thaumcraft block scan around the clicked block
        Invoke.client(() -> {
            if (world.field_72995_K) {
                // The scan's end time is 5000 ms after the current time, so a call at t ms ends at
                // t + 5000; the final argument 5 is passed to startScan unchanged.
                Thaumcraft.instance.renderEventHandler.startScan(player, x, y, z, System.currentTimeMillis() + 5000L, 5);
                player.func_71038_i();
            }
        });
        // The superclass result becomes this method's result once the damage and scan steps are
        // done.
        return super.func_77648_a(itemstack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }
}
