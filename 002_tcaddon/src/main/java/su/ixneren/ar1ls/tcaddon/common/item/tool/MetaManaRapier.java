/*
 * Implements a sword on the MetaTCApi.advManaRapier material that mends itself while carried. On
 * each hit it costs one durability, scales the target's vertical motion and trims its
 * hurt-resistance time. Renaming the stack to rakoka or father swaps its icon, and rakoka also
 * plays a chicken sound on every hit.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.lib.reflection.annotation.RegisterInstance;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "advManaRapier")
public class MetaManaRapier extends ItemSword {
    @RegisterInstance
    public static MetaManaRapier instance;

    /**
     * Index 0 holds the default texture, 1 the rakoka texture and 2 the father texture.
     */
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;

    public MetaManaRapier(String name) {
        super(MetaTCApi.advManaRapier);
        func_77655_b(name);

        this.itemName = name;

        func_77637_a(Main.TAB);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        this.icon[0] = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", itemName));
        this.icon[1] = iconRegister.func_94245_a(String.format("%s:rakokaRapier", "metathaumcraft"));
        this.icon[2] = iconRegister.func_94245_a(String.format("%s:fatherRapier", "metathaumcraft"));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(stack, world, entity, slot, selected);

        if (stack.func_77951_h() && entity != null)
        {

            // Gating on ticksExisted modulo 20 gives one repair per 20 ticks. Passing a negative
            // amount to the damage call restores durability, and only living holders qualify.
            if (entity.field_70173_aa % 20 == 0 && entity instanceof EntityLivingBase)
            {
                stack.func_77972_a(-1, (EntityLivingBase) entity);
            }
        }
    }

    @Override
    public boolean func_77644_a(ItemStack itemStack, EntityLivingBase target, EntityLivingBase player) {
        // The result of the super call is ignored. After its own one-point durability cost, the
        // method returns true.
        super.func_77644_a(itemStack, target, player);
        itemStack.func_77972_a(1, player);
        target.field_70181_x *= 0.8;
        // Shortens the target's remaining hurt-resistance, so follow-up hits land sooner. A value
        // of 20 becomes 15, while 18 or below is left as is.
        if (target.field_70172_ad > 18) target.field_70172_ad -= 5;

        // Unlike the icon lookup, the display name is not trimmed here, so a padded name changes
        // the icon but not the sound. Pitch ranges from 0.9 to 1.1.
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
        // Every render pass uses the name-based icon.
        return func_77650_f(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack itemStack) {
        String name = itemStack.func_82833_r().toLowerCase().trim();

        // The name has already been trimmed and lowercased. Any name other than rakoka or father
        // falls back to the inherited lookup, which goes through func_77617_a and so returns
        // icon[0].
        return name.equalsIgnoreCase( "rakoka") ? icon[1] : (name.equalsIgnoreCase("father") ? icon[2] : super.func_77650_f(itemStack));
    }

    /**
     * No item can repair this sword in an anvil.
     */
    @Override
    public boolean func_82789_a(ItemStack stack, ItemStack other) {
        return false;
    }
}
