/*
 * Defines a mode-switching hoe that acts on a square area on a single Y level. The mode stored
 * under the "mode" NBT key picks both the icon and an entry of range, and half of that entry is
 * the square's radius. func_77648_a first tries the superclass action on each column of the
 * square. If none succeeds, it tries bonemeal on each column, and where bonemeal fails it grows a
 * great or silver Thaumcraft tree from blockCustomPlant blocks of metadata 0 or 1. Each of these
 * outcomes has its own damage cost.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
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

import thaumcraft.api.IRepairable;
import thaumcraft.common.Thaumcraft;
import thaumcraft.common.blocks.BlockCustomPlant;
import thaumcraft.common.config.ConfigBlocks;
import thaumcraft.common.lib.utils.Utils;

@RegisterItem(name = "advMetaHoe")
public class MetaAdvHoe extends ItemHoe implements IRepairable, IModeTool {
    public MetaAdvHoe(String name) {
        super(MetaTCApi.advMetaToolHoeMaterial);

        this.func_77637_a(Main.TAB);
        this.func_77655_b(name);

        this.itemName = name;
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        // replaceAll treats the pattern as a regex and rewrites every "item." occurrence, so a key
        // of item.advMetaHoe becomes item.metathaumcraft.advMetaHoe.
        return super.func_77657_g(stack).replaceAll("item\\.", "item.metathaumcraft.");
    }

    /**
     * Side lengths per mode. func_77648_a halves them with integer division, giving radii 0, 2 and
     * 4, which cover 1x1, 5x5 and 9x9 squares.
     */
    private final int[] range = new int[]{1,4,8};

    private final static String TAG_MODE = "mode";

    /**
     * Holds one icon per mode, registered as metathaumcraft:<itemName>_0 to _2 and indexed by the
     * stored mode, so that index has to stay within 0 to 2.
     */
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;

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
            // The packet is sent only when field_72995_K is set on this world.
            if (!world.field_72995_K)
                return;

            // A mode change is requested only when func_70093_af is true and
            // HotkeysHandler.keyIsPressed is set.
            if (entityPlayer.func_70093_af() && HotkeysHandler.keyIsPressed)
                new PacketUpdateToolMode().sendToServer();
        });
        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        list.add(String.format("%s %s", MetaLangEnum.HOE_INFO.getString(), getModeString(itemStack, TAG_MODE)));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int sx, int sy, int sz, int side, float hitX, float hitY, float hitZ)
    {
        // When func_70093_af is true, the hoe acts on the clicked block alone through the
        // superclass, skipping both area passes.
        if(player.func_70093_af())
            return super.func_77648_a(stack, player, world, sx, sy, sz, side, hitX, hitY, hitZ);

        boolean did = false;
        // In mode 1 the range is 4 and the radius is 2, so x1 and z1 each run from -2 to 2, which
        // makes 25 columns.
        int radius = this.selectModeRadius(stack) / 2;
        for (int x1 = -radius; x1 <= radius; x1++) {
            for (int z1 = -radius; z1 <= radius; z1++) {
                // Every column reuses the clicked sy, side and hit offsets, so only blocks on the
                // same level as the clicked one are tried.
                if (super.func_77648_a(stack, player, world, sx + x1, sy, sz + z1, side, hitX, hitY, hitZ)) {
                    // These locals are copied because a lambda can capture only effectively final
                    // variables, and x1 and z1 change.
                    int xf = x1, zf = z1;
                    Invoke.client(() -> this.addParticle(world, sx + xf, sy, sz + zf, 8401408, 2));
                    if (!did)
                        did = true;
                }
            }
        }

        // Nothing was tilled: try bonemeal or growing Thaumcraft trees in the area
        if (!did)
        {
            for (int x1 = -radius; x1 <= radius; x1++) {
                for (int z1 = -radius; z1 <= radius; z1++) {
                    int xf = x1, zf = z1;
                    // did keeps any earlier success, because |= never clears it.
                    boolean bonemealed = Utils.useBonemealAtLoc(world, player, sx + xf, sy, sz + zf);
                    did |= bonemealed;
                    if (!bonemealed) {
                        Block bi = world.func_147439_a(sx + xf, sy, sz + zf);
                        int md = world.func_72805_g(sx + xf, sy, sz + zf);
                        // Metadata 0 grows a great tree for 5 damage and metadata 1 grows a silver
                        // tree for 25; any other block or metadata leaves the column unchanged and
                        // costs nothing.
                        if (bi == ConfigBlocks.blockCustomPlant && md == 0)
                        {
                            ((BlockCustomPlant)bi).growGreatTree(world, sx + xf, sy, sz + zf, world.field_73012_v);
                            stack.func_77972_a(5 , player);
                            Invoke.client(() -> this.addParticle(world, sx + xf, sy, sz + zf, 0, 3));
                            did = true;
                        } else if (bi == ConfigBlocks.blockCustomPlant && md == 1)
                        {
                            ((BlockCustomPlant)bi).growSilverTree(world, sx + xf, sy, sz + zf, world.field_73012_v);
                            stack.func_77972_a(25, player);
                            Invoke.client(() -> this.addParticle(world, sx + xf, sy, sz + zf, 0, 2));
                            did = true;
                        }
                    } else {
                        // Each successful bonemeal costs 1 damage, so a 9x9 square that is
                        // bonemealed everywhere costs 81.
                        stack.func_77972_a(1, player);
                        Invoke.client(() -> this.addParticle(world, sx + xf, sy, sz + zf, 0,3));
                    }
                    if(did)
                        Invoke.server(() -> {
                        });
                    }
                }
            }
        // Returns true if any column was tilled, bonemealed or grew a tree.
        return did;
    }

    @SideOnly(Side.CLIENT)
    private void addParticle(World world, int sx, int sy, int sz, int color, int size) {
        Thaumcraft.proxy.blockSparkle(world, sx, sy, sz, color, size);
    }

    private int selectModeRadius(ItemStack stack)
    {
        // Indexes range with the result of MetaToolHelper.choseMode, so that result has to stay
        // within 0 to 2.
        return range[MetaToolHelper.choseMode(stack, TAG_MODE)];
    }
}
