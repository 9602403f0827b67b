/*
 * Pairs a server container for a player with its GUI screen; getGui exists only on the client
 * side.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface IItemHasGui {

    Container getContainer(EntityPlayer player);

    @SideOnly(Side.CLIENT)
    GuiContainer getGui(EntityPlayer player);
}
