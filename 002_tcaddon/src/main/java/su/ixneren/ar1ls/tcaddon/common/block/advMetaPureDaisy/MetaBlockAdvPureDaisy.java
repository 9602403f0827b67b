/*
 * Block that creates a MetaTileAdvPureDaisy whatever its metadata and returns -1 from
 * func_149645_b, as the greenhouse block does, with RenderGeckoPureDaisyItem registered for its
 * item form. A client-only icon field is filled during icon registration and then returned for
 * every side and meta. Right-click handling is inherited unchanged.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advMetaPureDaisy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.client.render.pureDaisy.RenderGeckoPureDaisyItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.pureDaisy.MetaTileAdvPureDaisy;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterGeoItemBlock(name = "advPureDaisy")
@RegisterGeckoItemRender(renderClass = RenderGeckoPureDaisyItem.class)
public class MetaBlockAdvPureDaisy extends BaseBlock {
    @RegisterInstance
    public static MetaBlockAdvPureDaisy instance;

    @SideOnly(Side.CLIENT)
    IIcon icon;

    public MetaBlockAdvPureDaisy(String name) {
        super(name, Material.field_151576_e);
        // Corners (0,0,0) and (1,0.875,1) give full width and depth at seven eighths of the
        // height.
        func_149676_a(0f, 0f, 0f, 1f, 0.875f, 1f);
        func_149647_a(Main.TAB);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new MetaTileAdvPureDaisy();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        return -1;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_149686_d() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() { return false; }

    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(
        int side,
        int meta
    ) {
        // The same icon serves every side and meta, and it stays null until func_149651_a has run.
        return icon;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        // Formats to "metathaumcraft:mechanical_daisy", the same domain the Gecko model resource
        // uses.
        icon = iconRegister.func_94245_a(String.format("%s:mechanical_daisy", "metathaumcraft"));
    }

    public boolean func_149727_a(
        World world,
        int x,
        int y,
        int z,
        EntityPlayer player,
        int side,
        float hitX,
        float hitY,
        float hitZ
    ) {
        // Passes every argument through unchanged, so the result is whatever BaseBlock returns.
        return super.func_149727_a(
            world,
            x,
            y,
            z,
            player,
            side,
            hitX,
            hitY,
            hitZ
        );
    }
}
