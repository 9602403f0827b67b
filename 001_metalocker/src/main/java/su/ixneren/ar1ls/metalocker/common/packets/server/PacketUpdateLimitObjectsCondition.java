/*
 * Client side of a hash check for limit objects: when the server sends a marker, the client
 * replies with a PacketNeedUpdateLimitObjects carrying that same marker and the hash of its
 * current limit objects from LimitsRepository, so the server can decide whether to resend them.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedUpdateLimitObjects;

@Value
@ElegantPacket
public class PacketUpdateLimitObjectsCondition implements ServerToClientPacket {
    int marker;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        // Echoes the received marker so the server can match the reply to its request.
        Invoke.client(() -> new PacketNeedUpdateLimitObjects(marker, LimitsRepository.getInstance().getHashLimitObjects()).sendToServer());
    }
}
