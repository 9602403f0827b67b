/*
 * Starts one client with two stored limits: stone per world, and glass per chunk with obsidian in
 * its group. Tooltips must show the world limit on stone and the shared chunk limit on both glass
 * and obsidian. Login and a later PacketUpdateServerLimits must each send eight
 * PacketNeedUpdateLimit. Map contents are sent only for a map whose stored hash is out of step,
 * and the limit list always. Afterwards every type's two stored hashes and the limit-list hash
 * match their maps.
 */
package su.ixneren.ar1ls.metalocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.mongo.data.GroupData;
import su.ixneren.ar1ls.metalocker.common.mongo.data.LimitData;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketNeedUpdateLimit;
import su.ixneren.ar1ls.metalocker.common.packets.client.PacketUpdateServerLimits;
import su.ixneren.ar1ls.metalocker.common.packets.helpers.CollectionHelper;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketSetIsOP;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketUpdateLimit;
import su.ixneren.ar1ls.metalocker.common.packets.server.PacketUpdateLimitObjectsServer;

/** Jobs 1 and 2: limits stored on the server reach the client at login and after a save, and show in tooltips. */
class SyncTest {

    @BeforeAll
    static void startWithTwoLimits() throws IOException {
        // Runs once, so both tests read the same two limits from the same client.
        System.setProperty("metalocker.limitsFile", File.createTempFile("limits", ".json").getPath());
        Launch.start(Side.CLIENT);
        LimitsRepository repo = LimitsRepository.getInstance();
        repo.add(LimitData.of("minecraft:stone", "tile.stone", "", 0, 5, true, "block", "", new ArrayList<>()));
        repo.add(LimitData.of("minecraft:glass", "tile.glass", "", 0, 3, false, "block", "glassy",
                new ArrayList<>(List.of(repo.groupDataToDocument(GroupData.of("minecraft:obsidian", "tile.obsidian", "", 0, "block"))))));
    }

    private static long count(Class<?> packet) {
        // isInstance also counts subclasses of the given packet type.
        return Network.delivered.stream().filter(packet::isInstance).count();
    }

    @Test
    void tooltipShowsWorldChunkAndGroupLimits() {
        Launch.login("alex");
        Minecraft mc = Minecraft.func_71410_x();
        assertTrue(new ItemStack(Blocks.field_150348_b).func_82840_a(mc.field_71439_g, false).contains("§eЛимит §c5 §eшт. на мир "));
        // The glass line names its group, glassy.
        assertTrue(new ItemStack(Blocks.field_150359_w).func_82840_a(mc.field_71439_g, false).contains("§8Лимит §73 шт. §8на чанк для всех §aglassy"));
        // Obsidian shows the same line as glass because it is in glass's group, not because it has
        // a limit of its own.
        assertTrue(new ItemStack(Blocks.field_150343_Z).func_82840_a(mc.field_71439_g, false).contains("§8Лимит §73 шт. §8на чанк для всех §aglassy"));
    }

    @Test
    void loginAndEverySaveSyncTheClient() {
        LimitTypeEnum.BLOCK.getHashCode()[1] = 0; // this client has not got the block world map
        Network.delivered.clear();
        Launch.login("steve");
        assertTrue(Network.delivered.contains(new PacketSetIsOP(false)));
        assertEquals(8, count(PacketNeedUpdateLimit.class));
        // contains compares with equals, so the sent copy of the map must equal blockLimitWorld as
        // it is now.
        assertTrue(Network.delivered.contains(new PacketUpdateLimit(3, new HashMap<>(MapsRepository.blockLimitWorld))));
        assertTrue(Network.delivered.contains(new PacketUpdateLimitObjectsServer(6, LimitsRepository.limitObjects.entries.hashCode(),
                CollectionHelper.createHelper(LimitsRepository.limitObjects))));
        for (LimitTypeEnum type : LimitTypeEnum.values) {
            // After login, each type's two stored hashes equal its two maps' hashCode values,
            // including the block world hash zeroed above.
            for (int i = 0; i < 2; i++) assertEquals(type.getHashMaps()[i].hashCode(), type.getHashCode()[i], type + " " + i);
        }
        assertEquals(2, LimitsRepository.limitObjects.size());
        assertEquals(LimitsRepository.limitObjects.entries.hashCode(), LimitsRepository.getInstance().getHashLimitObjects());

        // After a save the edit screen asks the server to resync everyone; maps already in step are not sent again.
        Network.delivered.clear();
        // Nothing changed since login, so every map hash already agrees. No PacketUpdateLimit is
        // sent, but the limit list still goes out once.
        new PacketUpdateServerLimits().sendToServer();
        assertEquals(8, count(PacketNeedUpdateLimit.class));
        assertEquals(0, count(PacketUpdateLimit.class));
        assertEquals(1, count(PacketUpdateLimitObjectsServer.class));
    }
}
