/*
 * Block that carries a MetaTileMagicWorkbenchCharger tile at every position and leaves its drawing
 * to RenderBlockMetaMagicWorkbenchCharger through that class's render id. The constructor sets a
 * full-cube bound, but the collision path and the bounds-update path both narrow it before
 * delegating. The narrowed box runs from BlockRenderer.W5 to W11 across x and z and from half
 * height to the top, and that smaller box is what super works with. One icon, registered on the
 * client, serves every side and metadata.
 */
package su.ixneren.ar1ls.tcaddon.common.block.magicWorkbenchCharger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.client.render.metaMagicWorkbenchCharger.RenderBlockMetaMagicWorkbenchCharger;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.workbenchCharger.MetaTileMagicWorkbenchCharger;
import su.ixneren.lib.reflection.annotation.RegisterBlock;

import thaumcraft.client.renderers.block.BlockRenderer;

@RegisterBlock(name = "advCharger")
public class MetaBlockMagicWorkbenchCharger extends BaseBlock {

    @SideOnly(Side.CLIENT)
    public IIcon icon;
    private final String blockName;

    public MetaBlockMagicWorkbenchCharger(String name) {
        super(name, Material.field_151573_f);

        this.func_149711_c(3f);
        this.func_149752_b(17f);
        this.func_149672_a(Block.field_149777_j);

        // This full cube is only the starting bound; the two overrides below replace it before
        // each collision or bounds query.
        this.func_149676_a(0f, 0f, 0f, 1f, 1f, 1f);
        this.blockName = name;
        this.func_149672_a(field_149769_e);
        this.func_149647_a(Main.TAB);
    }

    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {
        // Bounds must be set before calling super, because the superclass builds the collision
        // boxes from the current bounds; here they span x and z from W5 to W11 and y from 0.5 to
        // 1, the upper half only.
        this.func_149676_a(BlockRenderer.W5, 0.5F, BlockRenderer.W5, BlockRenderer.W11, 1F, BlockRenderer.W11);
        super.func_149743_a(world, x, y, z, box, list, entity);
    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // Uses the same box as the collision path, so the outline and the collision shape match.
        this.func_149676_a(BlockRenderer.W5, 0.5F, BlockRenderer.W5, BlockRenderer.W11, 1F, BlockRenderer.W11);
        super.func_149719_a(world, x, y, z);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata){
        return new MetaTileMagicWorkbenchCharger();
    }

    @Override
    public boolean func_149727_a(World world, int px, int py, int pz, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        Invoke.server(() -> {
        });
        return super.func_149727_a(world, px, py, pz, player, side, hitX, hitY, hitZ);
    }

    @Override
    public <T extends TileEntity> void dropItems(T tileentity, World world) {
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        // The icon is assigned only here, so it stays null until the client registers block icons.
        icon = register.func_94245_a("thaumcraft:metalbase");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        // Every side at every position shares that one icon.
        return icon;
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int func_149645_b() {
        // The render type is whatever id RenderBlockMetaMagicWorkbenchCharger holds, which links
        // this block to that renderer.
        return RenderBlockMetaMagicWorkbenchCharger.availableRenderId;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_149686_d() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        // Lookups by side and metadata get the same icon; the metadata is ignored.
        return icon;
    }
}
