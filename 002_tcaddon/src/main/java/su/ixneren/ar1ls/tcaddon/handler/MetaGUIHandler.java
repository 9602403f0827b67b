package su.ixneren.ar1ls.tcaddon.handler;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.interfaces.IItemHasGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;

/**
 * Serves every GUI of the mod: the id says whether the GUI belongs to the tile at x, y, z
 * (ISexGui) or to the item the player holds (IItemHasGui).
 */
public class MetaGUIHandler implements IGuiHandler {

    public enum GuiID {
        TILE,
        ITEM;

        /**
         * The id is the ordinal, so reordering the constants changes the ids.
         */
        public int getId() {
            return ordinal();
        }
    }

    /**
     * Server side gives the container, client side the screen, for the same ids. Null for an
     * unknown id, a tile that is not ISexGui, or an empty hand, and then no GUI opens.
     */
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == GuiID.TILE.getId()) {
            TileEntity tile = world.func_147438_o(x, y, z);
            return tile instanceof ISexGui ? ((ISexGui) tile).getContainer(player) : null;
        }
        if (id == GuiID.ITEM.getId()) {
            // ITEM ignores x, y, z: the GUI follows whatever the player holds when it opens, and
            // each side checks that again for itself.
            ItemStack held = player.func_71045_bC();
            return held != null && held.func_77973_b() instanceof IItemHasGui ? ((IItemHasGui) held.func_77973_b()).getContainer(player) : null;
        }
        return null;
    }

    /**
     * Must test the same ids in the same way as the server side, so the screen matches the
     * container the server opened.
     */
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == GuiID.TILE.getId()) {
            TileEntity tile = world.func_147438_o(x, y, z);
            return tile instanceof ISexGui ? ((ISexGui) tile).getGui(player) : null;
        }
        if (id == GuiID.ITEM.getId()) {
            ItemStack held = player.func_71045_bC();
            return held != null && held.func_77973_b() instanceof IItemHasGui ? ((IItemHasGui) held.func_77973_b()).getGui(player) : null;
        }
        return null;
    }
}
