/*
 * Carries a server-to-client snapshot of limit objects and, on the client, replaces the shared
 * LimitsRepository map with it. The marker picks the action, the hash code is recorded next to the
 * new map, and the helper holds the flattened data that CollectionHelper.createMap turns back into
 * a PentaHashMap.
 */
package su.ixneren.ar1ls.metalocker.common.packets.server;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.metalocker.api.utils.maps.PentaHashMap;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedOpenGuiLimiter;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.CollectionHelper;

@AllArgsConstructor
@ToString
@EqualsAndHashCode
@ElegantPacket
@Getter
public final class PacketUpdateLimitObjectsServer implements ServerToClientPacket {

    /**
     * 6 replaces the client map; 7 replaces it and then asks the server to open the limiter GUI;
     * any other value leaves the client untouched.
     */
    private final int marker;
    private final int hashCode;
    private final CollectionHelper helper;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(this::updateMap);
    }

    private void updateMap() {
        if (marker == 6 || marker == 7) {
            PentaHashMap<String, String, Integer, Boolean, String, LimitObject> limitObjects = CollectionHelper.createMap(
                helper
            );

            // Cleared first so that entries the server no longer sends do not survive the putAll.
            LimitsRepository.getLimitObjects().clear();

            LimitsRepository.getLimitObjects().putAll(limitObjects);

            LimitsRepository.getInstance().setHashLimitObjects(hashCode);

            if (marker == 7) {
                new PacketNeedOpenGuiLimiter().sendToServer();
            }
        }
    }

}
