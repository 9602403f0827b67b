package su.ixneren.ar1ls.tcaddon.common.block.deconstructionTable;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.deconstructionTable.RenderMetaDeconstructionTableItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.deconstructionTable.MetaTileDeconstructionTable;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

/**
 * Block of the deconstruction table; its tile holds the machine and is drawn by its GeckoLib renderer.
 */
@RegisterGeoItemBlock(name = "metaBlockDeconstructionTable")
@RegisterGeckoItemRender(renderClass = RenderMetaDeconstructionTableItem.class)
public class MetaBlockDeconstructionTable extends BaseBlock {

    @RegisterInstance
    public static MetaBlockDeconstructionTable instance;

    public MetaBlockDeconstructionTable(String name) {
        super(name, Material.field_151576_e);
        func_149711_c(3f);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // Every metadata gets a tile, so the machine exists wherever the block is placed.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        // A fresh tile is made per block, and the block itself holds no machine state.
        return new MetaTileDeconstructionTable();
    }

    /**
     * Render type -1 leaves the block to the tile renderer.
     */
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
