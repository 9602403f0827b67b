// Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.PlayerControllerMP: a window click runs
// on the client's container and, as the click packet would, on the same player's container on the server.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public class PlayerControllerMP {
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP onServer = server == null ? null : server.func_71203_ab().func_152612_a(player.func_70005_c_());
        if (onServer != null && onServer != player && onServer.field_71070_bA.field_75152_c == windowId) {
            onServer.field_71070_bA.func_75144_a(slotId, button, mode, onServer);
            onServer.field_71070_bA.func_75142_b();
        }
        return result;
    }
}
