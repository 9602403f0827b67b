/*
 * Concrete form of AbstractContainerMetaLimiter that adds nothing: it passes the player inventory,
 * the limit map and the op flag straight to the base constructor.
 */
package su.ixneren.ar1ls.metalocker.common.container;

import net.minecraft.entity.player.InventoryPlayer;

import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;

public class ContainerMetaLimiter extends AbstractContainerMetaLimiter {

    public ContainerMetaLimiter(InventoryPlayer inventoryPlayer, PentaHashMap<String, String, Integer, Boolean, String, LimitObject> LimitObjects, boolean isOp) {
        super(inventoryPlayer,LimitObjects, isOp);
    }



}
