/*
 * Concrete limiter screen with no behaviour of its own; it hands the container and player
 * inventory straight to GuiAbstractMetaLimiter.
 */
package su.ixneren.ar1ls.metalocker.client.gui;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.metalocker.client.gui.base.GuiAbstractMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;

public class GuiMetaLimiter extends GuiAbstractMetaLimiter {
    public GuiMetaLimiter(AbstractContainerMetaLimiter container, InventoryPlayer inventoryPlayer) {
        super(container, inventoryPlayer);
    }
}
