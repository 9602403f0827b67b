/*
 * Defines a shovel item with three modes, stored on the stack under the "mode" tag. The mode picks
 * both the icon and a radius from range. Breaking is handed to MetaToolHelper.blockBreaker with
 * the same tag. Using the tool on a block copies that block, with its metadata, onto a flat layer
 * in front of the clicked face. Each copy costs one matching item and one point of damage.
 * getArchitectBlocks reports the same layer through the same checkCondition test, and the mode
 * itself changes only through PacketUpdateToolMode.
 */
package su.ixneren.ar1ls.tcaddon.common.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.MetaTCApi;
import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;
import su.ixneren.ar1ls.tcaddon.common.network.PacketUpdateToolMode;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.handler.HotkeysHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;
import su.ixneren.lib.reflection.annotation.RegisterItem;

import thaumcraft.api.BlockCoordinates;
import thaumcraft.api.IArchitect;
import thaumcraft.api.IRepairable;
import thaumcraft.common.Thaumcraft;
import thaumcraft.common.lib.utils.InventoryUtils;

import thaumic.tinkerer.common.item.kami.tool.ToolHandler;

@RegisterItem(name = "advMetaShovel")
public class MetaAdvShovel extends ItemSpade
        implements
            IRepairable,
            IArchitect,
            IModeTool {

    /**
     * Indexed by the mode MetaToolHelper.choseMode reads from the stack. Radius 1 is handled as a
     * single block in front of the face. 2 gives a 5x5 layer (aa and bb from -2 to 2) and 4 a 9x9
     * layer of 81 positions.
     */
    private final int[] range = {1, 2, 4};
    private static final String TAG_MODE = "mode";
    /**
     * One icon per mode, indexed by getModeIndex, so that index must stay within 0 to 2.
     */
    private final IIcon[] icon = new IIcon[3];
    private final String itemName;

    public MetaAdvShovel(String name) {
        super(MetaTCApi.advMetaToolShovelMaterial);
        func_77637_a(Main.TAB);
        func_77655_b(name);
        itemName = name;
    }

    @Override
    public String func_77657_g(ItemStack item) {
        // Inserts the metathaumcraft namespace after "item." in the inherited key; the dot is
        // escaped because replaceAll takes a regular expression.
        return super.func_77657_g(item).replaceAll("item\\.", "item.metathaumcraft.");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // For a name N this requests metathaumcraft:N_0, N_1 and N_2, matching the three modes.
        for (int i = 0; i < 3; i++) this.icon[i] = iconRegister.func_94245_a(String.format("%s:%s_%s", "metathaumcraft", itemName, i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int meta) {
        // The metadata-only lookup has no stack and so no mode tag, hence it always answers with
        // the first icon.
        return icon[0];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        int index = getModeIndex(stack, TAG_MODE);
        return icon[index];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack itemStack) {
        int index = getModeIndex(itemStack, TAG_MODE);
        return icon[index];
    }

    @Override
    public boolean func_82789_a(ItemStack stack, ItemStack material) {
        return false;
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
        // Shares the "mode" tag with placement, so one mode switch changes both the break pattern
        // and the placement radius. Returning false lets the normal break go on after the helper
        // has run.
        MetaToolHelper.blockBreaker(ToolHandler.materialsShovel, player, stack, x, y, z, TAG_MODE);
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        // The lambda returns early unless world.field_72995_K is set. It sends
        // PacketUpdateToolMode only while func_70093_af() is true and the HotkeysHandler key is
        // held, and the inherited result is returned in every case.
        Invoke.client(() -> {
            if (!world.field_72995_K) return;
            if (entityPlayer.func_70093_af() && HotkeysHandler.keyIsPressed) new PacketUpdateToolMode().sendToServer();
        });
        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        list.add(String.format("%s %s", MetaLangEnum.SHOVEL_INFO.getString(), getModeString(itemStack, TAG_MODE)));
        super.func_77624_a(itemStack, entityPlayer, list, advanced);
    }


    @Override
    public ArrayList<BlockCoordinates> getArchitectBlocks(ItemStack focusstack, World world, int x, int y, int z, int side, EntityPlayer player) {
        // The list stays empty unless func_70093_af() is true for the player, so nothing is
        // reported otherwise.
        ArrayList<BlockCoordinates> b = new ArrayList<BlockCoordinates>();
        if (player.func_70093_af()) {
            // The layer sits one block out along the clicked face's direction; for side 1 ym is 1,
            // so a click at y=64 reports blocks at y=65.
            int xm = ForgeDirection.getOrientation(side).offsetX;
            int ym = ForgeDirection.getOrientation(side).offsetY;
            int zm = ForgeDirection.getOrientation(side).offsetZ;
            int radius = selectModeRadius(focusstack);
            // Radius 1 adds the single position in front of the face without calling
            // checkCondition.
            if (radius == 1) {
                b.add(new BlockCoordinates(x + xm, y + ym, z + zm));
            } else {
                for (int aa = -radius; aa <= radius; aa++)
                    for (int bb = -radius; bb <= radius; bb++) {
                        int xx = 0, yy = 0, zz = 0;
                        // Sides 0 and 1 spread the square over x and z, sides 2 and 3 over x and
                        // y, and sides 4 and 5 over z and y, so the square always lies flat
                        // against the clicked face.
                        if (side <= 1) {
                            xx = aa;
                            zz = bb;
                        } else if (side <= 3) {
                            xx = aa;
                            yy = bb;
                        } else {
                            zz = aa;
                            yy = bb;
                        }

                        Block b2 = world.func_147439_a(x + xx + xm, y + yy + ym, z + zz + zm);
                        if (checkCondition(world, x + xx + xm, y + yy + ym, z + zz + zm, b2)) {
                            b.add(new BlockCoordinates(x + xx + xm, y + yy + ym, z + zz + zm));
                        }
                    }
            }
        }
        return b;
    }

    private boolean checkCondition(World world, int x, int y, int z, Block b2) {
        // A position qualifies if func_147437_c is true for it, if it is one of the three listed
        // Blocks fields, if its material is Material.field_151586_h, or if isReplaceable agrees.
        // Placement uses the same test, so multi-block layers match what getArchitectBlocks
        // reports.
        return world.func_147437_c(x, y, z)
                || b2 == Blocks.field_150395_bd
                || b2 == Blocks.field_150329_H
                || b2.func_149688_o() == Material.field_151586_h
                || b2 == Blocks.field_150330_I
                || b2.isReplaceable(world, x, y, z);
    }

    @Override
    public boolean func_77648_a(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Uses the clicked block and its metadata as the material to copy. Nothing is placed when
        // the clicked position has a tile entity, and false is returned in all cases.
        int xm = ForgeDirection.getOrientation(side).offsetX;
        int ym = ForgeDirection.getOrientation(side).offsetY;
        int zm = ForgeDirection.getOrientation(side).offsetZ;

        Block bi = world.func_147439_a(x, y, z);
        int md = world.func_72805_g(x, y, z);

        TileEntity te = world.func_147438_o(x, y, z);
        if (te == null) {
            // The radius and plane choice repeat getArchitectBlocks. Here checkCondition is
            // applied inside startBlockPlace, so the radius-1 position is tested too.
            int radius = selectModeRadius(itemstack);
            if (radius == 1) {
                Block b2 = world.func_147439_a(x + xm, y + ym, z + zm);
                startBlockPlace(world, x + xm, y + ym, z + zm, b2, bi, md, player, itemstack);
            } else {
                for (int aa = -radius; aa <= radius; aa++)
                    for (int bb = -radius; bb <= radius; bb++) {
                        int xx = 0, yy = 0, zz = 0;
                        if (side <= 1) {
                            xx = aa;
                            zz = bb;
                        } else if (side <= 3) {
                            xx = aa;
                            yy = bb;
                        } else {
                            zz = aa;
                            yy = bb;
                        }

                        Block b2 = world.func_147439_a(x + xx + xm, y + yy + ym, z + zz + zm);

                        startBlockPlace(world, x + xx + xm, y + yy + ym, z + zz + zm, b2, bi, md, player, itemstack);
                    }
            }
        }
        return false;
    }

    private void startBlockPlace(World world, int x, int y, int z, Block block, Block bi, int metadata, EntityPlayer player, ItemStack itemStack) {
        if (checkCondition(world, x, y, z, block)) {
            // The copy branch runs when field_75098_d is set or one item of the clicked block's
            // type and metadata can be taken. A full 9x9 layer can therefore consume up to 81
            // items and 81 points of damage.
            if (!(player.field_71075_bZ.field_75098_d || InventoryUtils.consumeInventoryItem(player, Item.func_150898_a(bi), metadata))) {
                // Grass can still be placed as dirt when the player has dirt
                if (bi == Blocks.field_150349_c && (player.field_71075_bZ.field_75098_d || InventoryUtils.consumeInventoryItem(player, Item.func_150898_a(Blocks.field_150346_d), 0))) {
                    Invoke.client(() -> this.playSound(world, x, y, z, bi));
                    // Dirt is placed with metadata 0 and flag 3, costing the same single point of
                    // damage as a normal copy.
                    world.func_147465_d(x, y, z, Blocks.field_150346_d, 0, 3);
                    itemStack.func_77972_a(1, player);
                    player.func_71038_i();
                }
            } else {
                Invoke.client(() -> this.playSound(world, x, y, z, bi));
                // Copies the clicked block with its original metadata using flag 3, after the
                // effects are queued through Invoke.client.
                world.func_147465_d(x, y, z, bi, metadata, 3);
                itemStack.func_77972_a(1, player);
                player.func_71038_i();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void playSound(World world, int x, int y, int z, Block bi) {
        Thaumcraft.proxy.blockSparkle(world, x, y, z, 8401408, 4);
        // Plays the sound named by the block's field_149762_H with 0.6F and a value from 0.9 up to
        // 1.1 (0.9 plus nextFloat times 0.2).
        world.func_72980_b(x, y, z, bi.field_149762_H.func_150496_b(), 0.6F, 0.9F + world.field_73012_v.nextFloat() * 0.2F, false);
    }

    private int selectModeRadius(ItemStack stack) {
        // Maps the stored mode to a radius, e.g. mode index 2 gives 4.
        return range[MetaToolHelper.choseMode(stack, TAG_MODE)];
    }

    @Override
    public boolean showAxis(ItemStack itemStack, World world, EntityPlayer entityPlayer, int side, EnumAxis enumAxis) {
        return false;
    }
}
