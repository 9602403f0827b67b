/*
 * Defines a block with a tile entity whose client-side tick draws Thaumcraft rune particles around
 * the border of a square sized by that tile's radius. Each border cell is tested in turn: one
 * condition gives a shower of one colour range, a second marks nearby non-player living entities,
 * and all other cells get a third colour range. The radius is read from the MetaTileWardingStone
 * that createTileEntity makes for every metadata, so the particle code relies on that tile being
 * at the block's position. The dropItems hook is overridden with an empty body.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStone;
import su.ixneren.lib.reflection.annotation.RegisterBlockItem;

import thaumcraft.common.Thaumcraft;

@RegisterBlockItem(name = "advWardingStone", itemClassName = MetaBlockWardingStoneItem.class)
public class MetaBlockWardingStone extends BaseBlock {

    /**
     * Client-only. The SideOnly annotation strips this field on the server, so only the
     * client-side icon methods below may touch it.
     */
    @SideOnly(Side.CLIENT)
    private IIcon icon;

    /**
     * Used for the base block and again for the icon path.
     */
    private final String blockName;

    public MetaBlockWardingStone(String blockName) {
        super(blockName, Material.field_151576_e);
        func_149752_b(10F);
        func_149711_c(2F);
        func_149675_a(true);
        this.blockName = blockName;
        func_149672_a(field_149769_e);
    }


    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        // Builds the resource name as metathaumcraft:<blockName>. For a blockName of
        // advWardingStone this gives metathaumcraft:advWardingStone.
        icon = register.func_94245_a(String.format("%s:%s","metathaumcraft",blockName));
    }

    /**
     * Both icon getters return the same single icon, so side, position and metadata never change
     * the texture.
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        return icon;
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata) {
        return icon;
    }


    /**
     * Every metadata gets a fresh MetaTileWardingStone. The particle method casts the tile at the
     * block's position to this type, so the two must stay in step.
     */
    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new MetaTileWardingStone();
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    /**
     * Replaces BaseBlock's dropItems with an empty body, so this block does nothing in that hook.
     */
    @Override
    public <T extends TileEntity> void dropItems(T t, World world) {
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int x, int y, int z, Random random) {

        // With i fixed at 0, the yy loop runs once, so only the stone's own layer (y2 == y) is
        // scanned.
        int i = 0;

        // The block check guards the cast below. The radius is read once per call.
        if (world.func_147439_a(x,y,z)==this) {
            int r = ((MetaTileWardingStone)world.func_147438_o(x,y,z)).getRadius();
            for (int yy=0;yy<=i;yy++) {
                // The xx and zz loops span a square of side 2r+1. For r = 3 that is 7 by 7 = 49
                // cells, and the border test keeps 49 - 25 = 24 of them. With r = 0 the only cell
                // is the stone itself, since abs(0) == 0 passes the test.
                for (int xx = -r; xx <= r; ++xx) {
                // The out label sits on the zz loop, so continue out in the entity branch moves on
                // to the next border cell and does not end the scan.
                out:
                    for (int zz = -r; zz <= r; ++zz) {
                        // Only the border of the warded square gets rune particles
                        if (
                                Math.abs(xx) == r || Math.abs(zz) == r
                        ) {
                            int x2 = x + xx;
                            int y2 = y + yy;
                            int z2 = z + zz;

                            // First branch, taken when func_72864_z holds for the cell:
                            // particleCount(2) runes whose three random arguments fall in 0.2 to
                            // 0.6, 0 to 0.3 and 0.8 to 1.0, followed by 20 and -0.02.
                            if (world.func_72864_z(x2, y2, z2))
                                for (int count = 0; count < Thaumcraft.proxy.particleCount(2); ++count)
                                    Thaumcraft.proxy.blockRunes(
                                            world,
                                            x2,
                                            y2 + 0.7F,
                                            z2,
                                            0.2F + world.field_73012_v.nextFloat() * 0.4F,
                                            world.field_73012_v.nextFloat() * 0.3F,
                                            0.8F + world.field_73012_v.nextFloat() * 0.2F,
                                            20,
                                            -0.02F
                                    );
                            else if (world.func_147439_a(x2,y2,z2)==this||!world.func_147439_a(x2,y2+1,z2).func_149655_b(world,x2,y2+1,z2)){
                                // Second branch, taken when the cell holds this block or
                                // func_149655_b is false for the block above it. It collects
                                // living entities in the cell's box after func_72314_b(1,1,1) is
                                // applied. If none of them is a non-player, the cell gets no
                                // particle at all.
                                List<EntityLivingBase> list = world.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x2,y2,z2,x2+1,y2+1,z2+1).func_72314_b(1,1,1));
                                for (EntityLivingBase entity: list) {
                                    // Players are skipped, so a cell with only players nearby
                                    // stays bare.
                                    if (
                                            entity instanceof EntityLivingBase
                                                    &&!(entity instanceof EntityPlayer)
                                            ) {
                                        // Draws one rune, raised by a random share of max(0.8,
                                        // func_70047_e()) of the matching entity. For a value of
                                        // 1.62 the rune lands between y2 + 0.6 and y2 + 2.22.
                                        Thaumcraft.proxy.blockRunes(
                                                world,
                                                x2,
                                                y2 + 0.6F + world.field_73012_v.nextFloat() * Math.max(.8F,entity.func_70047_e()),
                                                z2,
                                                0.6F + world.field_73012_v.nextFloat() * 0.4F,
                                                0F,
                                                0.3F + world.field_73012_v.nextFloat() * 0.7F,
                                                20,
                                                0F
                                        );
                                        // Stops at the first matching entity, so a crowded cell
                                        // still gets a single rune.
                                        continue out;
                                    }
                                }
                            } else {
                                // Fallback branch: particleCount(3) runes whose random arguments
                                // fall in 0.9 to 1.0, 0 to 0.3 and 0 to 0.3, with 24 in place of
                                // 20.
                                for (int count = 0; count < Thaumcraft.proxy.particleCount(3); ++count)
                                    Thaumcraft.proxy.blockRunes(
                                            world,
                                            x2,
                                            y2 + 0.7F,
                                            z2,
                                            0.9F + world.field_73012_v.nextFloat() * 0.1F,
                                            world.field_73012_v.nextFloat() * 0.3F,
                                            world.field_73012_v.nextFloat() * 0.3F,
                                            24,
                                            -0.02F
                                    );
                            }
                        }
                    }
                }
            }
        }

    }

}
