/*
 * Defines the fence block that a warding stone places. Every metadata holds a
 * MetaTileWardingStoneFence tile. The block sits in no creative tab, is not drawn by the block
 * renderer, and filters collisions by entity type.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.wardingStone.MetaTileWardingStoneFence;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

/**
 * The invisible fence a warding stone puts on its border: mobs collide with it, players pass
 * through. It cannot be mined and drops nothing.
 */
@RegisterBlock(name = "metaAiryBlock")
public class MetaAiryBlock extends BaseBlock {

    @RegisterInstance
    public static MetaAiryBlock instance;

    public MetaAiryBlock(String name) {
        super(name, Material.field_151579_a);
        // Unbreakable and given a very high resistance, so mining cannot remove it and explosions
        // barely affect it.
        func_149722_s();
        func_149752_b(6000000f);
        // Null clears the mod tab that BaseBlock set, hiding the block from creative menus.
        func_149647_a(null);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new MetaTileWardingStoneFence();
    }

    /**
     * Only living entities that are not players collide with the fence.
     */
    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {
        // Every other entity, including players and items, gets no box from this block and passes
        // through it.
        if (entity instanceof EntityLivingBase && !(entity instanceof EntityPlayer)) super.func_149743_a(world, x, y, z, box, list, entity);
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        // Both drop paths are closed: no item type here and a count of zero below.
        return null;
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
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
