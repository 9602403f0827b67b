/*
 * Runs a server start against a fresh limits file and exercises the repository's add, update and
 * remove. Each returns whether it changed anything: a second add or a second remove of the same
 * limit gives false. The in-memory tables are then cleared and a new LimitsRepository is built.
 * That rebuild must give back the two remaining limits, stone's updated count 7, glass's group,
 * and hashes that match the rebuilt maps.
 */
package su.ixneren.ar1ls.metalocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.launchwrapper.Launch;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.mongo.data.GroupData;
import su.ixneren.ar1ls.metalocker.common.mongo.data.LimitData;
import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

/** Job 5: limits are stored in the server's file and come back at the next start. */
class StorageTest {

    @Test
    void storedLimitsComeBackAtTheNextStart() throws Exception {
        System.setProperty("metalocker.limitsFile", File.createTempFile("limits", ".json").getPath());
        Launch.start(Side.SERVER);
        LimitsRepository repo = LimitsRepository.getInstance();
        LimitData stone = LimitData.of("minecraft:stone", "tile.stone", "", 0, 5, true, "block", "", new ArrayList<>());
        LimitData glass = LimitData.of("minecraft:glass", "tile.glass", "", 0, 2, false, "block", "glassy",
                new ArrayList<>(List.of(repo.groupDataToDocument(GroupData.of("minecraft:obsidian", "tile.obsidian", "", 0, "block")))));
        LimitData dirt = LimitData.of("minecraft:dirt", "tile.dirt", "", 0, 9, true, "block", "", new ArrayList<>());
        assertTrue(repo.add(stone) && repo.add(glass) && repo.add(dirt));
        // Adding the same stone again is a duplicate and is refused.
        assertFalse(repo.add(stone));
        // The count changes on the object already added and is then written through
        // updateLimitData. The reload below expects 7, not 5.
        stone.setLimitCount(7);
        assertTrue(repo.updateLimitData(stone));
        assertTrue(repo.remove(dirt));
        assertFalse(repo.remove(dirt));
        // Removing dirt also drops it from the block world map, not only from the repository.
        assertNull(MapsRepository.blockLimitWorld.get(LimitWorldObject.of("tile.dirt", 0)));

        // The next start begins with empty tables; its post-init builds the repository from the file.
        LimitsRepository.limitObjects.clear();
        MapsRepository.blockLimitWorld.clear();
        MapsRepository.blockLimitChunk.clear();
        // With the tables cleared, only this construction can refill them, so the checks below
        // show it loads from the file.
        new LimitsRepository();
        assertEquals(2, LimitsRepository.limitObjects.size());
        assertEquals(7, MapsRepository.blockLimitWorld.get(LimitWorldObject.of("tile.stone", 0)).getLimitCount());
        assertEquals(List.of(GroupLimitObject.of("minecraft:obsidian", "tile.obsidian", "", 0, "block")),
                LimitsRepository.limitObjects.get("minecraft:glass", "", 0, false, "block").getGroup());
        // The block type's first stored hash must equal the rebuilt chunk map's hashCode, so the
        // reload also refreshes stored hashes.
        assertEquals(MapsRepository.blockLimitChunk.hashCode(), LimitTypeEnum.BLOCK.getHashCode()[0]);
        assertEquals(LimitsRepository.limitObjects.entries.hashCode(), LimitsRepository.getInstance().getHashLimitObjects());
    }
}
