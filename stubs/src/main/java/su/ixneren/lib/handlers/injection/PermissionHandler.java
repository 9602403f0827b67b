// Stand-in for metalib's PermissionHandler: a player is an operator when the server's operator list names them.
package su.ixneren.lib.handlers.injection;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PermissionHandler {
    public static boolean isOp(EntityPlayerMP player) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server != null && server.func_71203_ab().func_152596_g(player.func_146103_bH());
    }
}
