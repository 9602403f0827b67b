// Stand-in for metalib's @Sync2Client sender. At the end of each server world tick (WorldTickEvent on the FML bus)
// the @Sync2Client fields of a server tile are copied to the client copy of that tile: TILE fields while the
// tile's public boolean needSynchronize() is true; CONTAINER fields while a player has a container of the tile
// open (IContainerHasTile + ISyncVariable) whose needSynchronize() is true, every packetTickRate container ticks.
// The client copy is the tile at the same place in the client's world (and the tile of the client player's open
// container). Values are copied as the packet would carry them: primitives, strings and enums as they are,
// ItemStacks copied, IMetaSerializable values through their bytes.
package su.ixneren.lib.reflection.processor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.interfaces.IContainerHasTile;
import su.ixneren.lib.reflection.interfaces.IMetaSerializable;
import su.ixneren.lib.reflection.interfaces.ISyncVariable;
import su.ixneren.lib.reflection.objects.SyncType;

public class SyncProcessor {
    public static final SyncProcessor INSTANCE = new SyncProcessor();
    private static final Map<Class<?>, Map<SyncType, List<Field>>> fields = new HashMap<>();
    private static final Map<Class<?>, Method> needSynchronize = new HashMap<>();

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K) syncWorld(event.world);
    }

    /** One round of the sync for a server world: its loaded tiles (TILE), then its players' open containers (CONTAINER). */
    public static void syncWorld(World world) {
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        for (Object o : new ArrayList<Object>(world.field_147482_g)) {
            TileEntity tile = (TileEntity) o;
            if (!fieldsOf(tile.getClass(), SyncType.TILE).isEmpty() && tileNeedsSync(tile)) syncTile(tile, SyncType.TILE, null);
        }
        for (Object o : new ArrayList<Object>(world.field_73010_i)) {
            EntityPlayer player = (EntityPlayer) o;
            Container container = player.field_71070_bA;
            if (!(container instanceof IContainerHasTile) || !(container instanceof ISyncVariable)) continue;
            ISyncVariable sync = (ISyncVariable) container;
            TileEntity tile = ((IContainerHasTile) container).getContainerTile();
            if (tile != null && sync.needSynchronize() && sync.getContainerTicks() % Math.max(1, sync.getPacketTickRate()) == 0) {
                syncTile(tile, SyncType.CONTAINER, player);
            }
        }
    }

    /**
     * Copies the tile's fields of the type to its client copies now. For CONTAINER the player is the one who has
     * the container open: only that player's client gets the values.
     */
    public static void syncTile(TileEntity tile, SyncType type, EntityPlayer player) {
        List<Field> marked = fieldsOf(tile.getClass(), type);
        if (marked.isEmpty()) return;
        for (TileEntity copy : clientCopies(tile, player)) {
            for (Field field : marked) copy(field, tile, copy);
        }
    }

    private static List<TileEntity> clientCopies(TileEntity tile, EntityPlayer player) {
        List<TileEntity> copies = new ArrayList<>();
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT || tile.field_145850_b == null) return copies;
        Minecraft mc = Minecraft.func_71410_x();
        if (player != null && (mc.field_71439_g == null || !mc.field_71439_g.func_70005_c_().equals(player.func_70005_c_()))) return copies;
        World world = mc.field_71441_e;
        if (world != null && world != tile.field_145850_b && world.field_73011_w.field_76574_g == tile.field_145850_b.field_73011_w.field_76574_g) {
            addCopy(copies, tile, world.func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e));
        }
        if (player != null && mc.field_71439_g.field_71070_bA instanceof IContainerHasTile) {
            addCopy(copies, tile, ((IContainerHasTile) mc.field_71439_g.field_71070_bA).getContainerTile());
        }
        return copies;
    }

    private static void addCopy(List<TileEntity> copies, TileEntity tile, TileEntity copy) {
        if (copy != null && copy != tile && copy.getClass() == tile.getClass() && !copies.contains(copy) && copy.field_145851_c == tile.field_145851_c
                && copy.field_145848_d == tile.field_145848_d && copy.field_145849_e == tile.field_145849_e) {
            copies.add(copy);
        }
    }

    private static boolean tileNeedsSync(TileEntity tile) {
        Method method = needSynchronize.computeIfAbsent(tile.getClass(), c -> {
            try {
                Method m = c.getMethod("needSynchronize");
                return m.getReturnType() == boolean.class ? m : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        });
        try {
            return method != null && (boolean) method.invoke(tile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("needSynchronize of " + tile.getClass().getName() + " failed", e);
        }
    }

    /** The @Sync2Client fields of the type declared by the class and its superclasses. */
    private static List<Field> fieldsOf(Class<?> cls, SyncType type) {
        return fields.computeIfAbsent(cls, c -> {
            Map<SyncType, List<Field>> byType = new EnumMap<>(SyncType.class);
            for (SyncType t : SyncType.values()) byType.put(t, new ArrayList<>());
            for (Class<?> k = c; k != null && k != TileEntity.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    Sync2Client mark = f.getAnnotation(Sync2Client.class);
                    if (mark == null || Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    byType.get(mark.syncType()).add(f);
                }
            }
            return byType;
        }).get(type);
    }

    private static void copy(Field field, TileEntity from, TileEntity to) {
        try {
            Object value = field.get(from);
            if (value instanceof ItemStack) {
                value = ((ItemStack) value).func_77946_l();
            } else if (value instanceof IMetaSerializable) {
                Object current = field.get(to);
                IMetaSerializable reader = current instanceof IMetaSerializable ? (IMetaSerializable) current
                        : (IMetaSerializable) RegisterProcessor.create(value.getClass(), null);
                value = reader.metaMods$readBytes(((IMetaSerializable) value).metaMods$writeBytes());
            } else if (value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean
                    || value instanceof Character || value instanceof Enum)) {
                throw new IllegalStateException("@Sync2Client cannot send " + value.getClass().getName() + " (" + field + ")");
            }
            field.set(to, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot sync " + field, e);
        }
    }
}
