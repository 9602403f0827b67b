/*
 * Concrete screen for editing one item's limits; it adds nothing of its own and passes the
 * previous limiter screen, slot id and limit entries to GuiAbstractMetaLimitAmount.
 */
package su.ixneren.ar1ls.metalocker.client.gui;

import java.util.List;

import su.ixneren.ar1ls.metalocker.client.gui.base.GuiAbstractMetaLimitAmount;
import su.ixneren.ar1ls.metalocker.client.gui.base.GuiAbstractMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

public class GuiMetaLimitAmount extends GuiAbstractMetaLimitAmount {

    public GuiMetaLimitAmount(GuiAbstractMetaLimiter prevGui, int slotId, List<LimitObject> limitObjects) {
        super(prevGui, slotId, limitObjects);
    }
}
