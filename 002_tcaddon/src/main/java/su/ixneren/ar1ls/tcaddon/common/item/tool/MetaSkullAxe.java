/*
 * Implements a sword on the MetaTCApi.advSkullAxe material that also acts as Thaumcraft warping
 * gear and mends itself while carried. Every 20 ticks in an inventory, a damaged stack regains one
 * durability. The warp it grants comes from the MetaSkullAxe config section. One icon serves every
 * metadata value and render pass.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import thaumcraft.api.IRepairable;
import thaumcraft.api.IWarpingGear;

@RegisterItem(name = "advSkullAxe")
public class MetaSkullAxe extends ItemSword implements IRepairable, IWarpingGear {
    /**
     * Client-only field. It is filled when textures are registered and returned by both icon
     * getters.
     */
    @SideOnly(Side.CLIENT)
    private IIcon icon;
    private final String itemName;

    public MetaSkullAxe(String name) {
        super(MetaTCApi.advSkullAxe);
        func_77655_b(name);

        this.itemName = name;

        func_77637_a(Main.TAB);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        this.icon = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", itemName));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(stack, world, entity, slot, selected);

        if (stack.func_77951_h() && entity != null) {
            // The holder's tick count modulo 20 gates a one-point repair, with negative damage
            // meaning restoration, and only living holders qualify.
            if (entity.field_70173_aa % 20 == 0 && entity instanceof EntityLivingBase) {
                stack.func_77972_a(-1, (EntityLivingBase) entity);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return this.icon;
    }

    /**
     * Refuses anvil repair with any material.
     */
    @Override
    public boolean func_82789_a(ItemStack stack, ItemStack other) {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        return icon;
    }

    /**
     * Warp is the config value alone, and neither the stack nor the player is consulted.
     */
    @Override
    public int getWarp(ItemStack itemStack, EntityPlayer entityPlayer) {
        return MetaAdvancedTC.MetaSkullAxe.toolWarp;
    }
}
