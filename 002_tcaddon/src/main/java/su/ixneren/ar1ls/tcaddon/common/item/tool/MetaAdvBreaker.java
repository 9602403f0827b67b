/*
 * Defines a mode-switching breaking tool with both shovel and pickaxe tool classes. Its mode index
 * is read from the stack's NBT under the "mode" key. That index picks one of three icons and is
 * shown in the tooltip, and a PacketUpdateToolMode is sent to the server to request a change.
 * Block breaking is handed to MetaToolHelper.blockBreaker along with that key. In func_77663_a, a
 * stack for which func_77951_h holds gets func_77972_a(-1) once every 20 ticks of the holding
 * entity.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import com.google.common.collect.ImmutableSet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateToolMode;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;
import su.ixneren.lib.reflection.annotation.RegisterItem;

@RegisterItem(name = "advBreaker")
public class MetaAdvBreaker extends ItemTool implements IModeTool {

    public MetaAdvBreaker(String name) {
        // The first ItemTool argument is read from the same material through func_78000_c, and the
        // effective block set comes from MetaToolHelper, so both follow MetaTCApi's breaker
        // material.
        super(MetaTCApi.advMetaToolBreakerMaterial.func_78000_c(), MetaTCApi.advMetaToolBreakerMaterial, MetaToolHelper.breakerEffectiveBlocks);

        // itemName has to be set here because func_94581_a builds the icon paths from it.
        this.itemName = name;
        this.func_77637_a(Main.TAB);
        this.func_77655_b(name);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean func_150897_b(Block block)
    {
        // Returns true for any block whose material is none of the three listed, so every other
        // material counts as harvestable by this tool.
        return block.func_149688_o() != Material.field_151575_d && block.func_149688_o() != Material.field_151584_j && block.func_149688_o() != Material.field_151585_k;
    }

    @SuppressWarnings("deprecation")
    public float func_150893_a(ItemStack itemStack, Block block)
    {
        // Blocks of the three listed materials get the full field_77864_a value; any other block
        // falls back to ItemTool's own lookup in the effective block set.
        return (block.func_149688_o() == Material.field_151573_f || block.func_149688_o() == Material.field_151574_g || block.func_149688_o() == Material.field_151576_e) ? field_77864_a : super.func_150893_a(itemStack, block);
    }

    @Override
    public Set getToolClasses(ItemStack stack) {
        return ImmutableSet.of("shovel", "pickaxe");
    }

    /**
     * NBT key passed to getModeIndex, getModeString and MetaToolHelper, so all of them read the
     * same stored mode.
     */
    private final static String TAG_MODE = "mode";

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        list.add(String.format("%s %s", MetaLangEnum.BREAKER_INFO.getString(), getModeString(itemStack, TAG_MODE)));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }

    /**
     * Holds one icon per mode; getIcon and func_77650_f index it by the stored mode, so that index
     * has to stay within 0 to 2.
     */
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        for (int i = 0; i < icon.length; i++) {
            // Registers metathaumcraft:<itemName>_0 through _2; for example, an itemName of
            // advBreaker with i = 1 gives metathaumcraft:advBreaker_1.
            icon[i] = register.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", itemName, i));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int pass) {
        // Returns the mode-0 icon regardless of the pass or the stored mode.
        return icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        int current = getModeIndex(stack, TAG_MODE);

        return icon[current];
    }

    @Override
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
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer)
    {
        Invoke.client(() -> {
            // Nothing happens unless field_72995_K is set on this world.
            if (!world.field_72995_K)
                return;

            // A mode change is requested only when func_70093_af is true for the player and
            // HotkeysHandler.keyIsPressed is set.
            if (entityPlayer.func_70093_af() && HotkeysHandler.keyIsPressed)
                new PacketUpdateToolMode().sendToServer();
        });
        // The superclass result is returned whether or not a packet was sent.
        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
        // The area break uses MetaToolHelper's breaker material list together with the stack's
        // stored mode.
        MetaToolHelper.blockBreaker(MetaToolHelper.breakerEffectiveMaterial, player, stack, x, y ,z, TAG_MODE);
        // Returning false lets Forge go on with the normal break of the clicked block after the
        // helper has run.
        return false;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        super.func_77663_a(stack, world, entity, slot, held);

        // Taking field_70173_aa modulo 20 limits this to one call per 20 ticks: values of 40 and
        // 60 trigger it, while 41 through 59 do not. The null and instanceof checks guard the cast
        // below.
        if (stack.func_77951_h() && entity != null && entity.field_70173_aa % 20 == 0 && entity instanceof EntityLivingBase) {
            stack.func_77972_a(-1, (EntityLivingBase) entity);
        }
    }
}
