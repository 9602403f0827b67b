package su.ixneren.ar1ls.metalocker.common.events;

import appeng.tile.networking.TileCableBus;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.api.utils.BlockUtils;
import su.ixneren.ar1ls.metalocker.api.utils.FlowerUtils;
import su.ixneren.ar1ls.metalocker.api.utils.MapUtils;
import su.ixneren.ar1ls.metalocker.api.utils.PartUtils;
import su.ixneren.ar1ls.metalocker.api.utils.TileUtils;
import su.ixneren.ar1ls.metalocker.api.utils.WorldScanUtils;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.EventType;
import su.ixneren.ar1ls.metalocker.common.objects.GroupLimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitTypeEnum;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;
import su.ixneren.ar1ls.metalocker.common.objects.MetaLangEnum;
import su.ixneren.lib.reflection.annotation.RegisterEvent;

import vazkii.botania.common.block.tile.TileSpecialFlower;

/**
 * Серверная часть лимитера: при загрузке мира считает его, а поставленный блок, тайл, цветок или
 * МЭ часть сверх лимита чанка или мира (своего или группы) отменяет с сообщением игроку; иначе
 * счётчики меняются при установке и поломке.
 */
@RegisterEvent
public class LimitEventHandler {
    public static final LimitEventHandler INSTANCE = new LimitEventHandler();

    /**
     * Part items used on a cable bus since the last world tick: the use comes after the click's
     * event and may place nothing, so each is counted by what its bus holds at the next tick.
     */
    private final List<Runnable> pendingParts = new ArrayList<>();

    /**
     * Radius in chunks counted around spawn when a world loads: the spawn chunks the server keeps
     * loaded.
     */
    private static final int SCAN_RADIUS = 8;

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        if (!event.world.field_72995_K) WorldScanUtils.scanWorld(event.world, SCAN_RADIUS);
    }

    /**
     * The block is in the world already, so its tile and flower are read from it; the counts still
     * hold what was there before, so a limit of N lets the N-th one stand.
     */
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.PlaceEvent event) {
        if (event.world.field_72995_K) return;
        Map<LimitTypeEnum, LimitWorldObject> placed = objectsAt(event.world, event.x, event.y, event.z, event.placedBlock);
        for (Map.Entry<LimitTypeEnum, LimitWorldObject> entry : placed.entrySet()) {
            EventType reached = reachedLimit(entry.getKey(), entry.getValue(), event.world, chunkCounts(entry.getKey(), event.world, event.x, event.z));
            if (reached != null) {
                event.setCanceled(true);
                refuse(event.player, reached);
                return;
            }
        }
        placed.forEach((type, object) -> count(type, object, event.world, event.x, event.z, true, 1));
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.world.field_72995_K) return;
        objectsAt(event.world, event.x, event.y, event.z, event.block).forEach((type, object) -> count(type, object, event.world, event.x, event.z, false, 1));
        TileEntity tile = event.world.func_147438_o(event.x, event.y, event.z);
        if (PartUtils.conditionTile(tile)) {
            PartUtils.parseTileParts((TileCableBus) tile).forEach((object, quantity) -> count(LimitTypeEnum.APPLIEDPARTS, object, event.world, event.x, event.z, false, quantity));
        }
    }

    /**
     * An AE part goes onto a cable bus without a block being placed, so it is checked when the
     * part item is used on the bus, against the parts the chunk holds at that moment, and counted
     * at the next world tick if the bus then holds more of it.
     */
    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) {
        ItemStack stack = event.entityPlayer.func_70694_bm();
        if (event.world.field_72995_K || event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK || !PartUtils.conditionItem(stack)) return;
        TileEntity tile = event.world.func_147438_o(event.x, event.y, event.z);
        if (!PartUtils.conditionTile(tile)) return;
        LimitWorldObject part = LimitWorldObject.of(PartUtils.getPartNameFromItem(stack), stack.func_77960_j());
        EventType reached = reachedLimit(LimitTypeEnum.APPLIEDPARTS, part, event.world, PartUtils.countChunkTiles(event.world, event.x, event.z));
        if (reached != null) {
            event.setCanceled(true);
            refuse(event.entityPlayer, reached);
            return;
        }
        int before = PartUtils.parseTileParts((TileCableBus) tile).getOrDefault(part, 0);
        pendingParts.add(() -> {
            int placed = PartUtils.parseTileParts((TileCableBus) tile).getOrDefault(part, 0) - before;
            if (placed > 0) count(LimitTypeEnum.APPLIEDPARTS, part, event.world, event.x, event.z, true, placed);
        });
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        pendingParts.forEach(Runnable::run);
        pendingParts.clear();
    }

    /**
     * What the block at the position counts as, keyed the way the world scan keys it: the block,
     * its tile if the tile is registered, and the flower if it is a Botania special flower.
     */
    private static Map<LimitTypeEnum, LimitWorldObject> objectsAt(World world, int x, int y, int z, Block block) {
        Map<LimitTypeEnum, LimitWorldObject> objects = new EnumMap<>(LimitTypeEnum.class);
        int meta = block.func_149643_k(world, x, y, z);
        objects.put(LimitTypeEnum.BLOCK, LimitWorldObject.of(block.func_149739_a(), meta));
        TileEntity tile = world.func_147438_o(x, y, z);
        LimitWorldObject tileObject = tile == null ? null : TileUtils.getTileLimitObject(tile);
        if (tileObject != null) objects.put(LimitTypeEnum.TILE, tileObject);
        if (FlowerUtils.conditionTile(tile)) objects.put(LimitTypeEnum.FLOWER, LimitWorldObject.of(((TileSpecialFlower) tile).subTileName, meta));
        return objects;
    }

    /**
     * The scope, chunk first, whose limit one more object would pass: the object's own limit, or
     * the limit of every group that lists it. Null when it fits.
     */
    private static EventType reachedLimit(LimitTypeEnum type, LimitWorldObject object, World world, Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkCounts) {
        String dimensionName = WorldScanUtils.getDimName(world);
        for (EventType scope : EventType.values()) {
            HashMap<LimitWorldObject, LimitObject> limits = type.getHashMaps()[scope.ordinal()];
            if (!MapUtils.abort(object, limits) && !fits(type, scope, object, limits, chunkCounts, dimensionName)) return scope;
            for (LimitWorldObject limit : limits.keySet()) {
                ArrayList<GroupLimitObject> group = MapUtils.getGroupLimit(limit, limits);
                if (group == null || limit.equals(object)) continue;
                boolean member = group.stream().anyMatch(groupObject -> LimitWorldObject.of(groupObject.getLimitName(), groupObject.getMeta()).equals(object));
                if (member && !fits(type, scope, limit, limits, chunkCounts, dimensionName)) return scope;
            }
        }
        return null;
    }

    /**
     * A group limit counts every member of the group; a plain one counts the object itself.
     */
    private static boolean fits(LimitTypeEnum type, EventType scope, LimitWorldObject limit, HashMap<LimitWorldObject, LimitObject> limits, Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkCounts, String dimensionName) {
        ArrayList<GroupLimitObject> group = MapUtils.getGroupLimit(limit, limits);
        int count;
        if (scope == EventType.CHUNK) {
            count = group == null ? chunkCounts.getOrDefault(limit, 0) : MapUtils.countGroupLimitInChunk(chunkCounts, group);
        } else {
            count = group == null ? worldCounts(type).computeIfAbsent(dimensionName, k -> new HashMap<>()).getOrDefault(limit, 0) : MapUtils.countGroupLimitInWorld(worldCounts(type), group, dimensionName);
        }
        byte mode = (byte) scope.ordinal();
        return switch (type) {
            case TILE -> TileUtils.canAddNewTile(limit, count, mode);
            case BLOCK -> BlockUtils.canAddNewBlock(limit, count, mode);
            case FLOWER -> FlowerUtils.canAddNewBotaniaFlower(limit, count, mode);
            case APPLIEDPARTS -> PartUtils.canAddNewPart(limit, count, mode);
        };
    }

    private static void refuse(EntityPlayer player, EventType scope) {
        player.func_145747_a(new ChatComponentText((scope == EventType.CHUNK ? MetaLangEnum.LIMIT_CHUNK : MetaLangEnum.LIMIT_WORLD).getString()));
    }

    /**
     * Adds or removes the object in both its chunk's count and its dimension's total; like the
     * chunk count, a total that drops to zero or below is removed.
     */
    private static void count(LimitTypeEnum type, LimitWorldObject object, World world, int x, int z, boolean isAdding, int quantity) {
        String dimensionName = WorldScanUtils.getDimName(world);
        MapUtils.updateBlockInMap(x, z, object.getLimitName(), object.getMeta(), dimensionName, chunkRepository(type), isAdding, quantity);
        HashMap<LimitWorldObject, Integer> dimensionMap = worldCounts(type).computeIfAbsent(dimensionName, k -> new HashMap<>());
        if (isAdding) {
            dimensionMap.merge(object, quantity, Integer::sum);
        } else {
            dimensionMap.computeIfPresent(object, (id, count) -> count - quantity > 0 ? count - quantity : null);
        }
    }

    private static Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkCounts(LimitTypeEnum type, World world, int x, int z) {
        int chunkPositionHash = ChunkPositionHash.of(WorldScanUtils.getDimName(world), x >> 4, z >> 4).hashCode();
        return chunkRepository(type).computeIfAbsent(chunkPositionHash, k -> new Object2ReferenceOpenHashMap<>());
    }

    private static Object2ReferenceOpenHashMap<Integer, Object2ReferenceOpenHashMap<LimitWorldObject, Integer>> chunkRepository(LimitTypeEnum type) {
        return switch (type) {
            case TILE -> MapsRepository.tileChunkRepository;
            case BLOCK -> MapsRepository.blockChunkRepository;
            case FLOWER -> MapsRepository.flowerChunkRepository;
            case APPLIEDPARTS -> MapsRepository.partChunkRepository;
        };
    }

    /**
     * Read on every call: the per-dimension maps may be replaced as a whole.
     */
    private static Object2ReferenceOpenHashMap<String, HashMap<LimitWorldObject, Integer>> worldCounts(LimitTypeEnum type) {
        return switch (type) {
            case TILE -> MapsRepository.repositoryTile;
            case BLOCK -> MapsRepository.repositoryBlock;
            case FLOWER -> MapsRepository.repositoryFlower;
            case APPLIEDPARTS -> MapsRepository.repositoryAppliedParts;
        };
    }
}
