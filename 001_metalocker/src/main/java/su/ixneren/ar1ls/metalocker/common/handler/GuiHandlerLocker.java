package su.ixneren.ar1ls.metalocker.common.handler;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import su.ixneren.ar1ls.metalocker.api.utils.GuiID;
import su.ixneren.ar1ls.metalocker.client.gui.GuiMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.container.ContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;

/**
 * Opens the limiter screen on the client only; the container is built locally from the client's
 * copy of the limit list.
 */
public class GuiHandlerLocker implements IGuiHandler {

    /**
     * Read when the screen is built, so it must be set before the screen opens to give operator
     * rights.
     */
    public static boolean isOp = false;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer entityPlayer, World world, int x, int y, int z) {
        // No server-side container exists for any id, so the server never tracks this screen.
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
