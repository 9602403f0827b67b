/*
 * Counts Applied Energistics parts mounted on cable-bus tiles, keyed by a part name and item meta,
 * and checks counts against configured part limits. parseTileParts visits every side of one
 * TileCableBus through getPartLimitObjectFromSide. addTileCountFromTileMap adds those per-tile
 * counts to MapsRepository's dimension and chunk maps, while countChunkTiles builds a separate
 * tally for one chunk. getPartNameFromItem names a held item the same way placed parts are named,
 * so its key can match their counts.
 */
package su.ixneren.ar1ls.metalocker.api.utils;

import appeng.api.parts.IPart;
import appeng.api.parts.IPartItem;
import appeng.api.parts.PartItemStack;
import appeng.items.parts.ItemMultiPart;
import appeng.tile.networking.TileCableBus;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;
import su.ixneren.ar1ls.metalocker.common.objects.ChunkPositionHash;
import su.ixneren.ar1ls.metalocker.common.objects.LimitObject;
import su.ixneren.ar1ls.metalocker.common.objects.LimitWorldObject;

public final class PartUtils {

    /**
     * Counts only accumulate here, so the same chunk passed twice is counted twice.
     */
    static void addTileCountFromTileMap(String dimensionName, HashMap<ChunkPosition, TileEntity> tileMap, ChunkPositionHash chunkPositionHash) {
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> chunkMap = MapsRepository.partChunkRepository.computeIfAbsent(chunkPositionHash.hashCode(), k -> new Object2ReferenceOpenHashMap<>());
        HashMap<LimitWorldObject, Integer> dimensionMap = MapsRepository.repositoryAppliedParts.computeIfAbsent(dimensionName, k -> new HashMap<>());
        tileMap.forEach((key, value) -> {
            if (value instanceof TileCableBus) {
                HashMap<LimitWorldObject, Integer> tilePartsCount = parseTileParts((TileCableBus) value);
                tilePartsCount.forEach((limitWorldObject, count) -> {
                    dimensionMap.merge(limitWorldObject, count, Integer::sum);
                    chunkMap.merge(limitWorldObject, count, Integer::sum);
                });
            }
        });
    }

    /**
     * The chunk comes from the tile coordinates shifted right by 4. The result is a new map built
     * on each call and stored nowhere else.
     */
    public static Object2ReferenceOpenHashMap<LimitWorldObject, Integer> countChunkTiles(World world, int tileX, int tileZ) {
        Chunk chunk = world.func_72964_e(tileX >> 4, tileZ >> 4);
        Object2ReferenceOpenHashMap<LimitWorldObject, Integer> partTileCount = new Object2ReferenceOpenHashMap<>();
        chunk.field_150816_i.forEach((key, value) -> {
            if (value instanceof TileCableBus) {
                parseTileParts((TileCableBus) value).forEach((limitWorldObject, count) -> partTileCount.merge(limitWorldObject, count, Integer::sum));
            }
        });
        return partTileCount;
    }

    public static HashMap<LimitWorldObject, Integer> parseTileParts(TileCableBus tileCableBus) {
        HashMap<LimitWorldObject, Integer> partTileCount = new HashMap<>();
        // ForgeDirection.values() includes UNKNOWN as well as the six faces, so whatever getPart
        // returns for UNKNOWN is counted too. Two identical parts on two faces give their key a
        // count of 2.
        for (ForgeDirection forgeDirection : ForgeDirection.values()) {
            LimitWorldObject limitWorldObject = getPartLimitObjectFromSide(tileCableBus, forgeDirection);
            if (limitWorldObject != null) {
                partTileCount.merge(limitWorldObject, 1, Integer::sum);
            }
        }
        return partTileCount;
    }

    /**
     * A side with no part yields null. For ItemMultiPart stacks the name is the toString of
     * getTypeByStack; for other stacks it is func_77977_a. Meta comes from func_77960_j.
     * getPartNameFromItem repeats this naming rule, so the two must change together.
     */
    public static LimitWorldObject getPartLimitObjectFromSide(TileCableBus tileCableBus, ForgeDirection side) {
        IPart part = tileCableBus.getPart(side);
        if (part != null) {
            ItemStack itemStack = part.getItemStack(PartItemStack.Network);
            String itemName;
            if (itemStack.func_77973_b() instanceof ItemMultiPart) {
                ItemMultiPart itemMultiPart = (ItemMultiPart) itemStack.func_77973_b();
                itemName = itemMultiPart.getTypeByStack(itemStack).toString();
            } else {
                itemName = itemStack.func_77977_a();
            }
            int meta = itemStack.func_77960_j();
            return LimitWorldObject.of(itemName, meta);
        }
        return null;
    }

    /**
     * Mode 0 reads the chunk limit map and any other mode reads the world map. No limit means
     * true; otherwise count must stay below the limit.
     */
    public static boolean canAddNewPart(LimitWorldObject limitWorldObject, int count, byte mode) {
        HashMap<LimitWorldObject, LimitObject> limitRepository = mode == 0 ? MapsRepository.appliedPartLimitChunk : MapsRepository.appliedPartLimitWorld;
        LimitObject limitObject = limitRepository.get(limitWorldObject);
        if (limitObject == null) return true;
        return count < limitObject.getLimitCount();
    }

    public static String getPartNameFromItem(ItemStack itemStack) {
        if (itemStack.func_77973_b() instanceof ItemMultiPart) {
            ItemMultiPart itemMultiPart = (ItemMultiPart) itemStack.func_77973_b();
            return itemMultiPart.getTypeByStack(itemStack).toString();
        }
        return itemStack.func_77977_a();
    }

    public static boolean conditionItem(ItemStack itemStack) {
        // && binds before ||, so this is a null-checked ItemMultiPart test or a null-checked
        // IPartItem test. A null stack gives false.
        return  itemStack != null && itemStack.func_77973_b() instanceof ItemMultiPart || itemStack != null && itemStack.func_77973_b() instanceof IPartItem;
    }

    public static boolean conditionTile(TileEntity tile) {
        return tile instanceof TileCableBus;
    }

    private PartUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
