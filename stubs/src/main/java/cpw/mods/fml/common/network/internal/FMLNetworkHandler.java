// Stand-in for FML's FMLNetworkHandler.openGui: on the server the handler's container is opened for the
// player and, as FML's OpenGui message would, the client's screen is opened for the same player; on the
// client the screen alone.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP mp = (EntityPlayerMP) player;
            Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
            if (container == null) return;
            int windowId = mp.func_71117_bO();
            mp.func_71053_j();
            mp.field_71070_bA = container;
            container.field_75152_c = windowId;
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(player.func_70005_c_())) {
                Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
                mc.func_147108_a((GuiScreen) gui);
                mc.field_71439_g.field_71070_bA.field_75152_c = windowId;
            }
            container.func_75132_a(mp);
        } else if (world.field_72995_K) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) handler.getClientGuiElement(id, player, world, x, y, z));
        }
    }
}
