/*
 * Places the advanced bellows, a wooden block that holds a MetaTileAdvancedBellow for every
 * metadata. On placement the tile is turned away from the placer, and the block is drawn through
 * the bellows block render type.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advancedBellow;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.tcaddon.client.render.metaBellow.RenderBlockMetaAdvancedBellow;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.bellow.MetaTileAdvancedBellow;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "metaBlockAdvancedBellow")
public class MetaBlockAdvancedBellow extends BaseBlock {

    @RegisterInstance
    public static MetaBlockAdvancedBellow instance;

    public MetaBlockAdvancedBellow(String name) {
        super(name, Material.field_151575_d);
        func_149711_c(2.5f);
        func_149672_a(field_149766_f);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new MetaTileAdvancedBellow();
    }

    /**
     * The bellows blows the way the placer looks, so it is placed facing the furnace it feeds.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The super call runs BaseBlock's placement first. The orientation is then written onto
        // the tile that placement created.
        super.func_149689_a(world, x, y, z, placer, stack);
        TileEntity tile = world.func_147438_o(x, y, z);
        // The facing is flipped. If the direction towards the placer is south (ordinal 3), the
        // bellows gets north (ordinal 2), pointing where the placer looks.
        if (tile instanceof MetaTileAdvancedBellow) {
            ((MetaTileAdvancedBellow) tile).orientation = (byte) ForgeDirection.getOrientation(determineOrientation(x, y, z, placer)).getOpposite().ordinal();
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        // The id is valid only once the render handler has been built on the client; before that
        // it is -1.
        return RenderBlockMetaAdvancedBellow.availableRenderId;
    }
}
