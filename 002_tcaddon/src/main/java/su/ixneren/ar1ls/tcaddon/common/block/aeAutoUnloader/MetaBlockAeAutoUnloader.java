/*
 * Declares a block that pairs every metadata with a new MetaTileAeAutoUnloader and lists itself in
 * Main.TAB. On the client it returns -1 from func_149645_b and false from func_149686_d and
 * func_149662_c. It uses one icon, metathaumcraft:<name>, for every side and metadata.
 * Right-clicks pass straight through to BaseBlock.
 */
package su.ixneren.ar1ls.tcaddon.common.block.aeAutoUnloader;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader.MetaTileAeAutoUnloader;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "metaBlockAeAutoUnloader")
public class MetaBlockAeAutoUnloader extends BaseBlock {
    /**
     * Static slot marked RegisterInstance. Nothing in this class assigns it.
     */
    @RegisterInstance
    public static MetaBlockAeAutoUnloader instance;
    /**
     * Client-only field. SideOnly strips it on the server, so only client-side methods read or
     * write it.
     */
    @SideOnly(Side.CLIENT)
    IIcon icon;
    /**
     * Passed to BaseBlock and kept for the icon path.
     */
    private final String name;


    public MetaBlockAeAutoUnloader(String name) {
        super(name, Material.field_151576_e);
        this.func_149647_a(Main.TAB);
        this.name = name;
    }


    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        // A new tile for each placed block, whatever its metadata.
        return new MetaTileAeAutoUnloader();
    }


    @SideOnly(Side.CLIENT)
    @Override
    public int func_149645_b() {
        return -1;
    }


    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_149686_d() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_149662_c() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        return icon;
    }


    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iIconRegister) {
        // A name of metaBlockAeAutoUnloader gives metathaumcraft:metaBlockAeAutoUnloader.
        icon = iIconRegister.func_94245_a(String.format("%s:%s", "metathaumcraft", name));
    }

    @Override
    public boolean func_149727_a(World world,int x,int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Passes every argument through unchanged, so the result is whatever BaseBlock returns.
        return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }
}
