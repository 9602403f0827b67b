package su.ixneren.ar1ls.metalocker.common.handler;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import su.ixneren.ar1ls.metalocker.api.utils.GuiID;
import su.ixneren.ar1ls.metalocker.client.gui.GuiMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.container.ContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;
import su.ixneren.lib.handlers.injection.PermissionHandler;

/**
 * Opens the limiter: the server's container from the server's limit list and the player's op
 * rights, the client's screen from the client's copy of the list and its op flag.
 */
public class GuiHandlerLocker implements IGuiHandler {

    /**
     * Read when the screen is built, so it must be set before the screen opens to give operator
     * rights.
     */
    public static boolean isOp = false;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer entityPlayer, World world, int x, int y, int z) {
        if (id == GuiID.META_LIMIT_GUI.getId()) {
            // Same layout as the client's container as long as the client's isOp matches.
            return new ContainerMetaLimiter(entityPlayer.field_71071_by, LimitsRepository.getLimitObjects(), PermissionHandler.isOp((EntityPlayerMP) entityPlayer));
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer entityPlayer, World world, int x, int y, int z) {
        if (id == GuiID.META_LIMIT_GUI.getId()) {
            // The container gets the inventory field and the current limit list at open time.
            AbstractContainerMetaLimiter container = new ContainerMetaLimiter(entityPlayer.field_71071_by, LimitsRepository.getLimitObjects(), isOp);
            return new GuiMetaLimiter(container, entityPlayer.field_71071_by);
        }

        return null;
    }
}
