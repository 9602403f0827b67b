package su.ixneren.ar1ls.tcaddon.common.item.tool.engineerKey;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.item.base.MetaTCBaseItem;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "metaEngineersKey")
public class MetaEngineersKey extends MetaTCBaseItem {

    @SideOnly(Side.CLIENT)
    private IIcon icon;
    private final String itemName;
    /**
     * Read once when the class loads, so a changed config value takes effect only after a restart.
     */
    private static final int activateCooldown = MetaAdvancedTC.GeneralSettings.metaEngineersKeyCooldwon;
    /**
     * Kept on the item, not the stack, so every key of this type shares one counter.
     */
    private int lastActivateTime = 0;

    public MetaEngineersKey(String name) {
        super(name);
        this.itemName = name;

        // Max damage 0, so the key never wears out.
        func_77656_e(0);
        func_77625_d(1);
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(itemStack, world, entity, slot, isHeld);
        // Counts up once per inventory tick and stops at the cooldown value, so it never
        // overflows.
        if (lastActivateTime < activateCooldown) lastActivateTime++;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Invoke.server(() -> {
        });
        return super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        Invoke.server(() -> {
        });

        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @Override
    public String func_77657_g(ItemStack itemStack) {
        // Replaces the prefix with itself, so the name is returned unchanged.
        return super.func_77657_g(itemStack).replaceAll("item\\.", "item.");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        icon = iconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", itemName));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        return icon;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack itemStack) {
        return EnumRarity.epic;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        // Reading the mode here also writes the first mode into a stack that has none.
        list.add(String.format("%s %s", MetaLangEnum.ITEM_ENGINEERS_KEY_MODE.getString(), MetaEngineersKeyModeService.getEnumCurrentlyMode(itemStack).getLocalizeName()));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }
}
