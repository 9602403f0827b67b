/*
 * Defines a sword item that repairs itself over time, and each hit costs it an extra point of
 * damage and weakens the target's field_70181_x and field_70172_ad. The stack's name selects one
 * of three icons, and the warp it reports comes from configuration.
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

@RegisterItem(name = "advBloodRapier")
public class MetaBloodRapier extends ItemSword implements IRepairable, IWarpingGear {

    /**
     * Slot 0 is the item's own texture; slots 1 and 2 are the alternatives picked by the stack
     * name in func_77650_f.
     */
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;

    public MetaBloodRapier(String name) {
        super(MetaTCApi.advBloodRapier);
        func_77655_b(name);
        itemName = name;
        func_77637_a(Main.TAB);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        this.icon[0] = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", this.itemName));
        this.icon[1] = iconRegister.func_94245_a(String.format("%s:rakokaRapier", "metathaumcraft"));
        this.icon[2] = iconRegister.func_94245_a(String.format("%s:fatherRapier", "metathaumcraft"));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        // Slowly repairs itself once per second
        if (stack.func_77951_h() && entity != null && entity.field_70173_aa % 20 == 0 && entity instanceof EntityLivingBase) {
            // Passing -1 reverses one point of damage, offsetting the extra point taken per hit.
            stack.func_77972_a(-1, (EntityLivingBase) entity);
        }
    }

    @Override
    public boolean func_77644_a(ItemStack itemStack, EntityLivingBase target, EntityLivingBase player) {
        super.func_77644_a(itemStack, target, player);

        // Each hit costs one point on top of whatever the inherited hit handling applies.
        itemStack.func_77972_a(1, player);

        // Scales the target's field_70181_x by 0.8. When field_70172_ad is above 18 it drops by 5,
        // e.g. 20 becomes 15 and 19 becomes 14.
        target.field_70181_x *= 0.8D;
        if (target.field_70172_ad > 18) {
            target.field_70172_ad -= 5;
        }
        // No trim here, unlike the icon lookup, so a name with surrounding spaces gets the icon
        // but no sound.
        if (itemStack.func_82833_r().equalsIgnoreCase("rakoka")) {
            player.field_70170_p.func_72956_a(player, "mob.chicken.hurt", 1.5F, 0.9F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F);
        }

        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return this.icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        // Delegates so both icon lookups follow the same name rule.
        return this.func_77650_f(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack itemStack) {
        String name = itemStack.func_82833_r().toLowerCase().trim();
        // The name is lowercased and trimmed first, so " Father " selects icon 2 and "RAKOKA" icon
        // 1; any other name falls back to the inherited icon.
        return name.equalsIgnoreCase("rakoka") ? this.icon[1] : (name.equalsIgnoreCase("father") ? this.icon[2] : super.func_77650_f(itemStack));
    }

    @Override
    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        return false;
    }

    @Override
    public int getWarp(ItemStack itemStack, EntityPlayer entityPlayer) {
        // Reads the config value on every call, so a changed setting applies without recreating
        // the item.
        return MetaAdvancedTC.MetaBloodRapier.toolWarp;
    }
}
