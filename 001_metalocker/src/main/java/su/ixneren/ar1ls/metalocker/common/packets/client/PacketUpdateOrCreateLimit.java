/*
 * A client-to-server request that hands a LimitObject and a remove flag to the SlotDisplayOnly at
 * slotId through putStackToMongo. Lombok generates the getters the serializer reads and the
 * all-arguments constructor it calls. onReceive acts only when PermissionHandler.isOp passes,
 * field_71070_bA is an AbstractContainerMetaLimiter, and the entry at slotId is a SlotDisplayOnly.
 * Otherwise the packet has no effect.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.slot.SlotDisplayOnly;
import su.ixneren.lib.handlers.injection.PermissionHandler;

@ElegantPacket
@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public final class PacketUpdateOrCreateLimit implements ClientToServerPacket {

    private final int slotId;
    private final boolean remove;
    private final LimitObject limitObject;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        if (entityPlayerMP.field_71070_bA == null) return;
        if (PermissionHandler.isOp(entityPlayerMP) &&
            entityPlayerMP.field_71070_bA instanceof AbstractContainerMetaLimiter &&
            entityPlayerMP.field_71070_bA.func_75139_a(slotId) instanceof SlotDisplayOnly) {

            SlotDisplayOnly slot = (SlotDisplayOnly) entityPlayerMP.field_71070_bA.func_75139_a(slotId);
            slot.putStackToMongo(limitObject, remove);
        }
    }

}
