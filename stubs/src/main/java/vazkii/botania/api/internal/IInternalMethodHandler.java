// Stand-in for Botania's IInternalMethodHandler: the mod's own services reached through the API.
package vazkii.botania.api.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

public interface IInternalMethodHandler {
    IInventory getBaublesInventory(EntityPlayer player);

    void sendBaubleUpdatePacket(EntityPlayer player, int slot);
}
