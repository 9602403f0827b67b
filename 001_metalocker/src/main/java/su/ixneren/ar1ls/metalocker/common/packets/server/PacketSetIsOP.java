/*
 * Carries a single operator flag from the server to the client and stores it in GuiHandlerLocker's
 * static isOp on arrival.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.ar1ls.metalocker.common.handler.GuiHandlerLocker;

@Value
@ElegantPacket
public class PacketSetIsOP implements ServerToClientPacket {

    public boolean isOp;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        // Overwrites the static field each time a packet arrives, so the last value the server
        // sent wins.
        GuiHandlerLocker.isOp = isOp;
    }
}
