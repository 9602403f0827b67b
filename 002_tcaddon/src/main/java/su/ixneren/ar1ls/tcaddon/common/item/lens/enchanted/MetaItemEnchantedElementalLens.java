/*
 * Defines a lens item that keeps an aspect name and an amount in NBT through ProduceLensService.
 * The creative list bakes one stack per MetaAspectEnum constant, with damage equal to its position
 * and the amount set to the configured enchantedLensStorage. The icon and the tooltip read the
 * stored aspect tag, while func_77667_c reads the damage value. Icons are registered once on the
 * client and shared by all stacks through the icon array.
 */
package su.ixneren.ar1ls.tcaddon.common.item.lens.enchanted;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.item.lens.ProduceLensService;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaAspectEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLensAspectEnum;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "enchantedElementalLens")
public class MetaItemEnchantedElementalLens extends MetaTCBaseItem {

    private final String itemName;
    private final IIcon[] icon = new IIcon[MetaAspectEnum.values().length];
    /**
     * Copied from the config once, when the class initialises; later changes to the config field
     * do not reach it.
     */
    private static final double lensMaxStorage = MetaAdvancedTC.MetaLensExtrapolator.enchantedLensStorage;

    public MetaItemEnchantedElementalLens(String name) {
        super(name);
        this.itemName = name;
        func_77627_a(true);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        int meta = 0;
        // meta++ gives each baked stack the next damage value, so the first constant gets 0 and
        // the second 1, matching the damage lookup in func_77667_c.
        for (MetaAspectEnum value : MetaAspectEnum.values())
            list.add(ProduceLensService.bakeOf(item, value.getName(), lensMaxStorage, meta++));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // The loop runs MetaAspectEnum's count times but takes the texture names from
        // MetaLensAspectEnum, so slot i gets the texture of the i-th lens constant.
        for (int i = 0; i < MetaAspectEnum.values().length; i++)
            icon[i] = iconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft",
                    itemName, MetaLensAspectEnum.values()[i].getName()));
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        return super.func_77658_a() + "_" + MetaAspectEnum.values()[Items.field_151072_bj.getDamage(itemStack)].getName();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        // The index comes from the stored aspect tag resolved in MetaLensAspectEnum, so it follows
        // the NBT and not the damage value.
        int index = ProduceLensService.getAspectIndex(stack);
        return icon[index];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        // The line joins the translated label, the stored amount passed through
        // Utils.compressNumber with an empty suffix, and the name of the stored Aspect.
        list.add(String.format("%s %s %s", MetaLangEnum.ITEM_ELEMENTAL_LENS_TOOLTIP.getString(),
                Utils.compressNumber(ProduceLensService.getAspectAmount(itemStack), ""),
                ProduceLensService.getAspectKey(itemStack).getName()));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }

    @Override
    public boolean hasEffect(ItemStack stack, int pass) {
        // Every stack renders with the enchantment glint, whatever it stores.
        return true;
    }

}
