/*
 * Drives the limit handler through a started server, one player and one shared world: a world
 * scan's per-chunk and per-dimension counts, per-chunk block limits and a group world limit, tile
 * and flower limits, and AE part limits on a cable bus. Limits are added through LimitsRepository
 * while the tests run, and every placing or breaking goes through the player's interaction
 * manager, so the handler's events fire as they do for a real click. The count maps in
 * MapsRepository and the added limits are static and persist from test to test, so each test works
 * in its own rows of z.
 */
package su.ixneren.ar1ls.metalocker.common.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bson.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.items.parts.ItemMultiPart;
import appeng.tile.networking.TileCableBus;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.api.utils.WorldScanUtils;
import su.ixneren.ar1ls.metalocker.common.LimitsRepository;
import su.ixneren.ar1ls.metalocker.common.mongo.data.GroupData;
import su.ixneren.ar1ls.metalocker.common.mongo.data.LimitData;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;
import su.ixneren.ar1ls.metalocker.common.objects.MetaLangEnum;

import vazkii.botania.common.block.tile.TileSpecialFlower;
import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

class LimitEventHandlerTest {
    /**
     * Both blocks are built when the class loads, so their tile classes are registered before
     * start() launches the server.
     */
    static final Block MACHINE = tileBlock("machine", TileMachine.class);
    static final Block FLOWER = tileBlock("specialFlower", TileSpecialFlower.class);
    /**
     * Not final: the cable bus can only be looked up in the game registry once the server has
     * started.
     */
    static Block CABLE_BUS;
    static final ItemMultiPart PART = new ItemMultiPart();
    static EntityPlayerMP player;
    static World world;

    public static class TileMachine extends TileEntity {
    }

    /**
     * The name is used both as the tile's registered id and as the block's name. Each call to the
     * block's tile factory makes a fresh tile through the no-arg constructor, and a reflection
     * failure is rethrown unchecked.
     */
    static Block tileBlock(String name, Class<? extends TileEntity> tile) {
        TileEntity.func_145826_a(tile, name);
        return new BlockContainer(Material.field_151576_e) {
            public TileEntity func_149915_a(World world, int meta) {
                try {
                    return tile.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }.func_149663_c(name);
    }

    @BeforeAll
    static void start() throws IOException {
        // The limits-file property is set before the server starts and points at a new temporary
        // file, deleted on exit.
        File limits = File.createTempFile("limits", ".json");
        limits.deleteOnExit();
        System.setProperty("metalocker.limitsFile", limits.getAbsolutePath());
        Launch.start(Side.SERVER);
        player = Launch.login("builder");
        world = Launch.serverWorld(0);
        CABLE_BUS = GameRegistry.findBlock("appliedenergistics2", "tile.BlockCableBus");
    }

    /**
     * Adds one limit with the id "test:" plus the name; count is the allowed number and
     * isWorldLimit picks the dimension scope over the chunk scope. Any group members are turned
     * into documents, and their presence sets the "group" field. The test fails here if the
     * repository refuses the limit.
     */
    static void limit(String name, int meta, int count, boolean isWorldLimit, String type, GroupData... group) {
        ArrayList<Document> documents = new ArrayList<>();
        for (GroupData member : group) documents.add(LimitsRepository.getInstance().groupDataToDocument(member));
        assertTrue(LimitsRepository.getInstance().add(LimitData.of("test:" + name, name, "", meta, count, isWorldLimit, type, group.length > 0 ? "group" : "", documents)));
    }

    /** Right-clicks the position with the stack in hand, as the server does for a player's click. */
    static boolean use(ItemStack stack, int x, int y, int z, int side) {
        // The stack goes into the selected hotbar slot because the handler reads the player's held
        // item. The result is false when the use is cancelled.
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
        return player.field_71134_c.func_73078_a(player, world, stack, x, y, z, side, 0.5F, 0.5F, 0.5F);
    }

    static String lastMessage() {
        List<?> messages = player.receivedMessages;
        // Null when the player has no messages yet.
        return messages.isEmpty() ? null : player.receivedMessages.get(messages.size() - 1).func_150260_c();
    }

    @Test
    void scanCountsBlocksTilesFlowersAndPartsPerChunkAndDimension() {
        World scanned = new World("scan", 0, false);
        scanned.func_147449_b(1, 64, 1, Blocks.field_150348_b);
        scanned.func_147449_b(2, 64, 1, Blocks.field_150348_b);
        // Stone at x 17 lies in chunk (1, 0), so only the first two stones share chunk (0, 0).
        // Stone at (40, 40) lies in chunk (2, 2), beyond the one-chunk scan radius, so the
        // dimension total asserted below is 3, not 4.
        scanned.func_147449_b(17, 0, 1, Blocks.field_150348_b);
        scanned.func_147449_b(40, 64, 40, Blocks.field_150348_b);
        scanned.func_147449_b(3, 64, 3, MACHINE);
        scanned.func_147449_b(4, 64, 4, FLOWER);
        ((TileSpecialFlower) scanned.func_147438_o(4, 64, 4)).subTileName = "daybloom";
        scanned.func_147449_b(5, 64, 5, CABLE_BUS);
        TileCableBus bus = (TileCableBus) scanned.func_147438_o(5, 64, 5);
        // Two parts of the same item and meta on two sides of one bus are counted as 2 under a
        // single key.
        bus.addPart(new ItemStack(PART, 1, 2), ForgeDirection.UP, null);
        bus.addPart(new ItemStack(PART, 1, 2), ForgeDirection.DOWN, null);

        WorldScanUtils.scanWorld(scanned, 1);

        String dim = "scanOverworld";
        LimitWorldObject stone = LimitWorldObject.of("tile.stone", 0);
        assertEquals(3, MapsRepository.repositoryBlock.get(dim).get(stone));
        assertEquals(2, MapsRepository.blockChunkRepository.get(ChunkPositionHash.of(dim, 0, 0).hashCode()).get(stone));
        assertEquals(1, MapsRepository.tileChunkRepository.get(ChunkPositionHash.of(dim, 0, 0).hashCode()).get(LimitWorldObject.of("machine", 0)));
        // The flower's tile is counted among tiles as well as among flowers, where it is keyed by
        // its subtile name.
        assertEquals(1, MapsRepository.repositoryTile.get(dim).get(LimitWorldObject.of("botania:specialFlower", 0)));
        assertEquals(1, MapsRepository.repositoryFlower.get(dim).get(LimitWorldObject.of("daybloom", 0)));
        assertEquals(2, MapsRepository.partChunkRepository.get(ChunkPositionHash.of(dim, 0, 0).hashCode()).get(LimitWorldObject.of("ImportBus", 2)));
    }

    @Test
    void blockLimitsOwnAndGroupRefusePlacingAndBreakingFreesRoom() {
        // The world's load counted the spawn chunks.
        assertTrue(MapsRepository.blockChunkRepository.containsKey(ChunkPositionHash.of("worldOverworld", 8, -8).hashCode()));
        // SCAN_RADIUS is 8, so chunk (8, -8) lies inside the scanned square and chunk (9, 0) lies
        // outside it.
        assertFalse(MapsRepository.blockChunkRepository.containsKey(ChunkPositionHash.of("worldOverworld", 9, 0).hashCode()));

        // A chunk limit of 2: the counts still hold the stones from before the placement, so the
        // second stone stands and the third, with 2 already in the chunk, is refused.
        limit("tile.stone", 0, 2, false, "block");
        ItemStack stones = new ItemStack(Blocks.field_150348_b, 10);
        assertTrue(use(stones, 0, 64, 0, 1));
        assertTrue(use(stones, 1, 64, 0, 1));
        assertFalse(use(stones, 2, 64, 0, 1));
        assertSame(Blocks.field_150350_a, world.func_147439_a(2, 64, 0));
        // Two stones were placed out of 10; the refused placement used none up.
        assertEquals(8, stones.field_77994_a);
        assertEquals(MetaLangEnum.LIMIT_CHUNK.getString(), lastMessage());
        // x 16 is in chunk (1, 0), which has room.
        assertTrue(use(stones, 16, 64, 0, 1));
        // Breaking one stone takes chunk (0, 0) down to 1, so the stone refused before now fits.
        assertTrue(player.field_71134_c.func_73084_b(0, 64, 0));
        assertTrue(use(stones, 2, 64, 0, 1));

        // Dirt and cobblestone share one world limit of 3.
        limit("tile.dirt", 0, 3, true, "block", GroupData.of("minecraft:dirt", "tile.dirt", "", 0, "block"), GroupData.of("minecraft:cobblestone", "tile.cobblestone", "", 0, "block"));
        // The three placements land in three different chunks and bring the group's dimension
        // total to 3, so the fourth is refused with the world message even though its own chunk is
        // empty.
        assertTrue(use(new ItemStack(Blocks.field_150346_d, 2), 0, 64, 32, 1));
        assertTrue(use(new ItemStack(Blocks.field_150346_d, 2), 64, 64, 32, 1));
        assertTrue(use(new ItemStack(Blocks.field_150347_e, 2), 0, 64, 64, 1));
        assertFalse(use(new ItemStack(Blocks.field_150347_e, 2), 64, 64, 64, 1));
        assertEquals(MetaLangEnum.LIMIT_WORLD.getString(), lastMessage());
    }

    @Test
    void tileAndFlowerLimitsRefusePlacing() {
        ItemStack machines = new ItemStack(new ItemBlock(MACHINE), 3);
        // The limit screen's type button moves a tile block from "block" to "tile".
        LimitTypeEnum type = LimitTypeEnum.getNext(LimitTypeEnum.BLOCK, machines);
        // One machine per chunk: the second is refused, and no tile is left at its spot.
        limit("machine", 0, 1, false, type.getType());
        assertTrue(use(machines, 0, 64, 100, 1));
        assertFalse(use(machines, 1, 64, 100, 1));
        assertNull(world.func_147438_o(1, 64, 100));
        assertEquals(MetaLangEnum.LIMIT_CHUNK.getString(), lastMessage());

        // One daybloom per dimension. An endoflame is not limited and takes the spot the refused
        // daybloom could not; breaking the first daybloom frees room for one at z 232.
        limit("daybloom", 0, 1, true, "flower");
        ItemBlockSpecialFlower flowerItem = new ItemBlockSpecialFlower(FLOWER);
        assertTrue(use(flower(flowerItem, "daybloom"), 0, 64, 200, 1));
        assertFalse(use(flower(flowerItem, "daybloom"), 100, 64, 200, 1));
        assertEquals(MetaLangEnum.LIMIT_WORLD.getString(), lastMessage());
        assertTrue(use(flower(flowerItem, "endoflame"), 100, 64, 200, 1));
        assertTrue(player.field_71134_c.func_73084_b(0, 64, 200));
        assertTrue(use(flower(flowerItem, "daybloom"), 100, 64, 232, 1));
    }

    /**
     * The flower type is read from the stack's NBT under the item's type tag.
     */
    static ItemStack flower(ItemBlockSpecialFlower item, String type) {
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a(ItemBlockSpecialFlower.TAG_TYPE, type);
        return stack;
    }

    @Test
    void partLimitsRefuseAPartOnTheBusAndBreakingTheBusUncountsItsParts() {
        // The bus is placed before the limit exists, then import parts with meta 2 are limited to
        // 1 per chunk.
        assertTrue(use(new ItemStack(new ItemBlock(CABLE_BUS)), 0, 64, 300, 1));
        TileCableBus bus = (TileCableBus) world.func_147438_o(0, 64, 300);
        limit("ImportBus", 2, 1, false, "appliedParts");
        ItemStack importBuses = new ItemStack(PART, 4, 2);
        assertTrue(use(importBuses, 0, 64, 300, 1));
        // The first part has not been counted yet, since counting waits for the next world tick,
        // but the check counts the parts the chunk's buses hold at that moment, so the second part
        // is refused anyway.
        assertFalse(use(importBuses, 0, 64, 300, 0));
        assertNull(bus.getPart(ForgeDirection.DOWN));
        // One part of the four was used.
        assertEquals(3, importBuses.field_77994_a);
        assertEquals(MetaLangEnum.LIMIT_CHUNK.getString(), lastMessage());
        assertTrue(use(new ItemStack(PART, 1, 3), 0, 64, 300, 0));
        // The side is taken now: the use places nothing, so the next tick counts nothing.
        assertFalse(use(new ItemStack(PART, 1, 3), 0, 64, 300, 0));
        // Runs the pending counts: the first import part and the first export part each add 1. The
        // second export use added nothing, because the bus held no more of that part than before.
        world.tick();

        assertEquals(1, MapsRepository.repositoryAppliedParts.get("worldOverworld").get(LimitWorldObject.of("ExportBus", 3)));
        assertEquals(1, MapsRepository.repositoryAppliedParts.get("worldOverworld").get(LimitWorldObject.of("ImportBus", 2)));
        // Breaking the bus uncounts the parts it holds; the import total drops to 0, so its key is
        // removed rather than left at zero.
        assertTrue(player.field_71134_c.func_73084_b(0, 64, 300));
        assertNull(MapsRepository.repositoryAppliedParts.get("worldOverworld").get(LimitWorldObject.of("ImportBus", 2)));
    }
}
