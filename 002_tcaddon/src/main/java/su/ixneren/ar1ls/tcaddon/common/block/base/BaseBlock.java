package su.ixneren.ar1ls.tcaddon.common.block.base;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.Main;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.handler.MetaGUIHandler;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;

/**
 * Base of the mod's machine blocks: named "tile.&lt;name&gt;" with the icon
 * "metathaumcraft:&lt;name&gt;" in the mod's tab. Activating it opens the GUI of a tile that has
 * one, placing it turns a tile with a facing towards the player, and breaking it drops the tile's
 * inventory.
 */
public abstract class BaseBlock extends Block {

    public BaseBlock(String name, Material material) {
        super(material);
        this.func_149663_c(name);
        this.func_149658_d(String.format("%s:%s", "metathaumcraft", name));
        this.func_149647_a(Main.TAB);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_147438_o(x, y, z);
        // A tile without a GUI, or no tile at all, leaves the click unhandled, so the held item is
        // used as usual.
        if (!(tile instanceof ISexGui)) return false;
        // The server opens the container, and the client screen follows from it.
        if (!world.field_72995_K) player.openGui(Main.instance, MetaGUIHandler.GuiID.TILE.getId(), world, x, y, z);
        // This is true on the client as well, so both sides treat the click as handled.
        return true;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The superclass runs first. The facing then turns the tile towards the placer.
        super.func_149689_a(world, x, y, z, placer, stack);
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof IHaveFacing) ((IHaveFacing) tile).setFacing((byte) determineOrientation(x, y, z, placer));
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The tile is read before the superclass call, which removes it from the world.
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile != null) dropItems(tile, world);
        super.func_149749_a(world, x, y, z, block, meta);
    }

    /**
     * Drops every stack of an inventory tile at its position and empties the slots.
     */
    public <T extends TileEntity> void dropItems(T tile, World world) {
        // Tiles without an inventory drop nothing.
        if (!(tile instanceof IInventory)) return;
        IInventory inventory = (IInventory) tile;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack == null) continue;
            this.func_149642_a(world, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, stack);
            // Clearing each slot after dropping it keeps the same stack from dropping twice if
            // this runs again.
            inventory.func_70299_a(i, null);
        }
    }

    /**
     * The ForgeDirection ordinal a block placed at x, y, z by the entity faces: towards it.
     */
    public static int determineOrientation(int x, int y, int z, EntityLivingBase player) {
        return Utils.determineOrientation(x, y, z, player).ordinal();
    }
}
