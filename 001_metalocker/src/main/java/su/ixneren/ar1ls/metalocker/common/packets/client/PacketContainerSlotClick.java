/*
 * Server-side handler for a slot click sent by the client: it rebuilds the cursor and slot item
 * stacks from the helper map and passes them, with the slot id, to an open limiter container, for
 * operators only.
 */
package su.ixneren.ar1ls.metalocker.common.packets.client;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashMap;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.metalocker.common.container.base.AbstractContainerMetaLimiter;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.ItemStackHelper;
import su.ixneren.lib.handlers.injection.PermissionHandler;

@ElegantPacket
@Data
public final class PacketContainerSlotClick implements ClientToServerPacket {
    private final int slotId;
    private final HashMap<String, ItemStackHelper> stackHelpers;

    @Override
    public void onReceive(EntityPlayerMP player) {
        // With no container in field_71070_bA there is nothing to act on, so the packet is
        // dropped.
        if(player.field_71070_bA == null) return;

        if(PermissionHandler.isOp(player) && player.field_71070_bA instanceof AbstractContainerMetaLimiter) {
            // A missing "cursorStack" or "slotStack" key gives a null stack, and any other keys in
            // the map are ignored.
            ItemStack cursorStack = stackHelpers.get("cursorStack") != null ? stackHelpers.get("cursorStack").toItemStack() : null;
            ItemStack slotStack = stackHelpers.get("slotStack") != null ? stackHelpers.get("slotStack").toItemStack() : null;

            ((AbstractContainerMetaLimiter) player.field_71070_bA).onSlotClick(slotId, cursorStack, slotStack);
        }
    }
}
