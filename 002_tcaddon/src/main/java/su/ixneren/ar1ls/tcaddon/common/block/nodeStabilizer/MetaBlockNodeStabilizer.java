/*
 * Full-cube block that always carries a MetaTileNodeStabilizer tile and hands drawing to
 * RenderBlockMetaNodeStabilizer through its render id. The collision and bounds-update paths both
 * reset the bounds to the whole cube before delegating to super. Whatever bound was last set,
 * those queries therefore see the full 0 to 1 box. One icon, taken from the thaumcraft
 * pedestal_top texture, is returned for every side and metadata.
 */
package su.ixneren.ar1ls.tcaddon.common.block.nodeStabilizer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.client.render.metaNodeStabilizer.RenderBlockMetaNodeStabilizer;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.nodeStabilizer.MetaTileNodeStabilizer;
import su.ixneren.lib.reflection.annotation.RegisterBlock;

@RegisterBlock(name = "advBlockNodeStabilizer")
public class MetaBlockNodeStabilizer extends BaseBlock {

    @SideOnly(Side.CLIENT)
    private IIcon icon;

    public MetaBlockNodeStabilizer(String name) {
        super(name, Material.field_151576_e);
        this.func_149711_c(3f);
        this.func_149752_b(25f);
        this.func_149672_a(Block.field_149769_e);
        this.field_149784_t = 10;
        this.func_149676_a(0f, 0f, 0f, 1f, 1f, 1f);
        this.func_149647_a(Main.TAB);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public <T extends TileEntity> void dropItems(T tileentity, World world) {

    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        // Every metadata yields the same tile type.
        return new MetaTileNodeStabilizer();
    }

    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {
        // Bounds are fields on the single block object, so they are reset here before super reads
        // them; this keeps collision at the full cube.
        this.func_149676_a(0f, 0f, 0f, 1f, 1f, 1f);
        super.func_149743_a(world, x, y, z, box, list, entity);
    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // Same full cube as the collision path, so the outline matches the collision shape.
        this.func_149676_a(0f, 0f, 0f, 1f, 1f, 1f);
        super.func_149719_a(world, x, y, z);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int func_149645_b() {
        // The render id read from RenderBlockMetaNodeStabilizer ties this block to that renderer.
        return RenderBlockMetaNodeStabilizer.availableRenderId;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_149686_d() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        // Assigned only when the client registers icons; until then the field is null.
        icon = iconRegister.func_94245_a("thaumcraft:pedestal_top");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        // Both icon lookups ignore side, position and metadata and return the single registered
        // icon.
        return icon;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        return icon;
    }
}
