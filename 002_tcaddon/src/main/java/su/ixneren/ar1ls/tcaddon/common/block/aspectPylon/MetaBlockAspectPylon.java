/*
 * Defines the aspect pylon, a stone block that holds a MetaTileAspectPylon for every metadata.
 * MetaItemBlockAspectPylon is registered as its item, and the block is drawn through the render
 * type of RenderMetaAspectPylonItem.
 */
package su.ixneren.ar1ls.tcaddon.common.block.aspectPylon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.aspectPylon.RenderMetaAspectPylonItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.aspectPylon.MetaTileAspectPylon;
import su.ixneren.lib.reflection.annotation.RegisterBlockItem;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

/**
 * The aspect pylon; its item applies the pylon variant's settings on placement.
 */
@RegisterBlockItem(name = "aspectPylon", itemClassName = MetaItemBlockAspectPylon.class)
public class MetaBlockAspectPylon extends BaseBlock {

    @RegisterInstance
    public static MetaBlockAspectPylon instance;

    public MetaBlockAspectPylon(String name) {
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
        return new MetaTileAspectPylon();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        // The id is read on each call, so it follows the handler's value once the client has set
        // it.
        return RenderMetaAspectPylonItem.availableRenderId;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149686_d() {
        // Neither a full cube nor opaque, so the faces of neighbouring blocks next to the pylon
        // are still drawn.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        return false;
    }
}
