/*
 * Defines the ancient pedestal block in five variants. On placement the item's damage is written
 * into metadata, and a dropped item takes the metadata back as its damage. The creative list
 * offers damages 0 to 4, so a variant survives being broken and placed again. Right-clicking hands
 * the player to the tile on the server instead of opening a GUI.
 */
package su.ixneren.ar1ls.tcaddon.common.block.ancientPedestal;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.ancientPedestal.RenderMetaAncientPedestalItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.ancientPedestal.MetaTileAncientPedestal;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

/**
 * The ancient pedestal in five looks: the item's damage becomes the placed block's metadata, which
 * picks the model ("ancientPedestal0" to "ancientPedestal4").
 */
@RegisterGeoItemBlock(name = "ancientPedestal")
@RegisterGeckoItemRender(renderClass = RenderMetaAncientPedestalItem.class)
public class MetaBlockAncientPedestal extends BaseBlock {

    private static final int VARIANTS = 5;

    @RegisterInstance
    public static MetaBlockAncientPedestal instance;

    public MetaBlockAncientPedestal(String name) {
        super(name, Material.field_151576_e);
        func_149711_c(3f);
        func_149672_a(field_149769_e);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new MetaTileAncientPedestal();
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        int variant = Items.field_151072_bj.getDamage(stack);
        // Damage 0 and out-of-range values leave the metadata as placed. For example, damage 3
        // sets metadata 3, while damage 7 is ignored. Flag 2 sends the change to clients without
        // notifying neighbours. This runs before the super call, which then applies BaseBlock's
        // facing.
        if (variant > 0 && variant < VARIANTS) world.func_72921_c(x, y, z, variant, 2);
        super.func_149689_a(world, x, y, z, placer, stack);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (!world.field_72995_K && tile instanceof MetaTileAncientPedestal) ((MetaTileAncientPedestal) tile).onActivated(player);
        // Always returns true, even without a tile. The click is consumed on both sides, and
        // BaseBlock's GUI opening is never reached.
        return true;
    }

    @Override
    public int func_149692_a(int meta) {
        // Returning the metadata keeps the variant on the dropped item.
        return meta;
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        for (int i = 0; i < VARIANTS; i++) list.add(new ItemStack(item, 1, i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        return -1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149686_d() {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        return false;
    }
}
