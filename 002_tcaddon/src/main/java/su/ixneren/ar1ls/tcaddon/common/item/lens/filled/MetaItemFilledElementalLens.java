/*
 * Defines a lens item with one stack per MetaLensAspectEnum constant. Each stack carries that
 * constant's name as its aspect tag and the configured filledLensStorage as its amount, written
 * into NBT by ProduceLensService. Textures, the icon array and the damage-based name all follow
 * MetaLensAspectEnum. For creative-list stacks, the icon picked from the stored tag and the name
 * picked from the damage come from the same constant.
 */
package su.ixneren.ar1ls.tcaddon.common.item.lens.filled;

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
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLensAspectEnum;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "filledElementalLens")
public class MetaItemFilledElementalLens extends MetaTCBaseItem {

    private final String itemName;
    private final IIcon[] icon = new IIcon[MetaLensAspectEnum.values().length];
    /**
     * Copied from the config once, when the class initialises; later changes to the config field
     * do not reach it.
     */
    private static final double lensMaxStorage = MetaAdvancedTC.MetaLensExtrapolator.filledLensStorage;

    public MetaItemFilledElementalLens(String name) {
        super(name);
        this.itemName = name;
        func_77627_a(true);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        int meta = 0;
        // Damage and aspect tag come from the same constant, so the third constant gives damage 2
        // and its own name as the tag.
        for (MetaLensAspectEnum value : MetaLensAspectEnum.values())
            list.add(ProduceLensService.bakeOf(item, value.getName(), lensMaxStorage, meta++));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < MetaLensAspectEnum.values().length; i++)
            icon[i] = iconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft",
                    itemName, MetaLensAspectEnum.values()[i].getName()));
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        return super.func_77658_a() + "_" + MetaLensAspectEnum.values()[Items.field_151072_bj.getDamage(itemStack)].getName();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        return icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        // A stack with no aspect tag falls back to the first MetaAspectEnum name, which is then
        // looked up in MetaLensAspectEnum.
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

}
