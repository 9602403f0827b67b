/*
 * Carries a marker and a full replacement map of limit entries from the server to the client. On
 * the client it finds each map slot whose marker equals the received one and swaps that map's
 * contents for the received entries. After each swap it tells LimitsRepository to refresh its
 * selected hash for that marker.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.IntStream;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

@ElegantPacket
@EqualsAndHashCode
@ToString
public final class PacketUpdateLimit implements ServerToClientPacket {
    /**
     * Identifies which map slot across the LimitTypeEnum values this packet replaces.
     */
    private final int marker;
    private final HashMap<LimitWorldObject, LimitObject> hashMap;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(this::updateMap);
    }

    private void updateMap() {
        // A marker that matches no slot changes nothing; one that matches slots in several types
        // replaces each of them and calls updateSelectedHash once per match.
        Arrays.stream(LimitTypeEnum.values).forEach(l -> IntStream.range(0, l.getMarkers().length).forEach(i -> {
            if (l.getMarkers()[i] == marker) {
                // Clearing before putAll drops entries the server no longer sends, so the slot
                // ends up equal to the received map rather than a merge.
                l.getHashMaps()[i].clear();
                l.getHashMaps()[i].putAll(hashMap);
                // Runs only after the slot's contents are replaced, so the repository sees the new
                // entries.
                LimitsRepository.getInstance().updateSelectedHash(marker);
            }
        }));
    }

    public PacketUpdateLimit(int marker, HashMap<LimitWorldObject, LimitObject> hashMap) {
        this.marker = marker;
        this.hashMap = hashMap;
    }


    public int getMarker() {
        return this.marker;
    }

    public HashMap<LimitWorldObject, LimitObject> getHashMap() {
        return this.hashMap;
    }
}
