/*
 * Same contract as IItemHasGui: a container for a player and, on the client only, its GUI.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface ISexGui {

    Container getContainer(EntityPlayer player);

    @SideOnly(Side.CLIENT)
    GuiContainer getGui(EntityPlayer player);

}
