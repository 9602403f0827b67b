/*
 * On the client, answers the server's signal by sending one PacketNeedUpdateLimit per entry of
 * every LimitTypeEnum value. Each request pairs the marker at index i with the hash code at index
 * i, so the server can compare hashes and decide what to send back.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.Arrays;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedUpdateLimit;

@ElegantPacket
public class PacketSendUpdateCondition implements ServerToClientPacket {

    @Override
    public void onReceive(Minecraft minecraft) {
        // Iterates over the hash code array's length and reads markers at the same index, so each
        // type's markers array must be at least as long as its hash code array.
        Invoke.client(( ) -> Arrays.stream(LimitTypeEnum.values).forEach(l -> IntStream.range(0, l.getHashCode().length).forEach(i -> new PacketNeedUpdateLimit(l.getMarkers()[i], l.getHashCode()[i]).sendToServer())));
    }
}
