package su.ixneren.ar1ls.tcaddon.common.block.advHellFurnace;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.advHellFurnace.RenderGeckoMetaAdvHellItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellNozzle;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

/**
 * The advanced hell furnace: metadata 0 is the core, metadata 10 a nozzle next to it, any other
 * metadata a plain part of the structure. The core's renderer draws the whole furnace.
 */
@RegisterGeoItemBlock(name = "advHellFurnace")
@RegisterGeckoItemRender(renderClass = RenderGeckoMetaAdvHellItem.class)
public class MetaBlockAdvHellFurnace extends BaseBlock {

    private static final int CORE_META = 0;
    private static final int NOZZLE_META = 10;

    @RegisterInstance
    public static MetaBlockAdvHellFurnace instance;

    public MetaBlockAdvHellFurnace(String name) {
        super(name, Material.field_151576_e);
        func_149711_c(2.5f);
        func_149672_a(field_149769_e);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return metadata == CORE_META || metadata == NOZZLE_META;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        if (metadata == CORE_META) return new MetaTileAdvHellFurnace();
        if (metadata == NOZZLE_META) return new MetaTileAdvHellNozzle();
        return null;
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
