/*
 * A client-to-server packet with no payload. On the server, it flips the boolean "depth" NBT flag
 * on the stack returned by func_71045_bC, but only when that stack's item is a MetaDebugTool.
 */
package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.common.item.tool.MetaDebugTool;

@ElegantPacket
public class PacketUpdateDebugTool implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // Toggles whether the held debug tool draws the transformer ranges through blocks.
        Invoke.server(() -> {
            // The null check skips an empty result, and the instanceof test leaves any other item
            // unchanged.
            ItemStack stack = player.func_71045_bC();
            // A stack without the tag reads as false. The first packet therefore sets depth to
            // true, and each later packet inverts it.
            if (stack != null && stack.func_77973_b() instanceof MetaDebugTool)
                ItemNBTHelper.setBoolean(stack, "depth", !ItemNBTHelper.getBoolean(stack, "depth", false));
        });
    }

}
