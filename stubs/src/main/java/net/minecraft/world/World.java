// Stand-in for Minecraft 1.7.10's net.minecraft.world.World: blocks, metadata and tile entities kept in
// chunk maps, the entity lists, and a tick that updates tiles and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    /**
     * Fixed seed, so runs repeat; the real field is a plain new Random().
     */
    public Random field_73012_v = new Random(0);
    public final WorldProvider field_73011_w;
    public List field_72996_f = new ArrayList<Entity>();
    public List field_147482_g = new ArrayList<TileEntity>();
    public List field_73010_i = new ArrayList<EntityPlayer>();
    protected WorldInfo field_72986_A;
    protected IChunkProvider field_73020_y;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final java.util.Set<Long> powered = new java.util.HashSet<>();
    private ChunkCoordinates spawn = new ChunkCoordinates(0, 64, 0);
    /** While set (on the server), every block change is recorded first, so that a refused placement can be undone. */
    public boolean captureBlockSnapshots;
    public ArrayList<BlockSnapshot> capturedBlockSnapshots = new ArrayList<>();

    public World(String name, int dimension, boolean remote) {
        field_72995_K = remote;
        field_72986_A = new WorldInfo(name);
        field_73011_w = new WorldProvider();
        field_73011_w.field_76574_g = dimension;
        field_73020_y = new IChunkProvider() {
            public Chunk func_73154_d(int x, int z) {
                return func_73158_c(x, z);
            }

            public Chunk func_73158_c(int x, int z) {
                // Each chunk asked for is made empty; real providers load or generate it.
                return chunks.computeIfAbsent(key(x, z), k -> {
                    Chunk c = new Chunk(World.this, x, z);
                    c.field_76636_d = true;
                    return c;
                });
            }
        };
    }

    private static long key(int x, int z) {
        return ((long) x << 32) ^ (z & 0xffffffffL);
    }

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public IChunkProvider func_72863_F() {
        return field_73020_y;
    }

    public Chunk func_72964_e(int x, int z) {
        return field_73020_y.func_73154_d(x, z);
    }

    public Chunk func_72938_d(int x, int z) {
        return func_72964_e(x >> 4, z >> 4);
    }

    public ChunkCoordinates func_72861_E() {
        return new ChunkCoordinates(spawn);
    }

    public boolean func_72899_e(int x, int y, int z) {
        // Only checks height; the real check also needs the chunk loaded.
        return y >= 0 && y < 256;
    }

    public Block func_147439_a(int x, int y, int z) {
        return func_72938_d(x, z).func_150810_a(x & 15, y, z & 15);
    }

    public int func_72805_g(int x, int y, int z) {
        return func_72938_d(x, z).func_76628_c(x & 15, y, z & 15);
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y >= 256) return false;
        // The snapshot stays even when nothing changes; Forge removes it when the chunk reports no
        // change.
        if (captureBlockSnapshots && !field_72995_K) capturedBlockSnapshots.add(BlockSnapshot.getBlockSnapshot(this, x, y, z, flags));
        Chunk chunk = func_72938_d(x, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        chunk.func_150807_a(x & 15, y, z & 15, block, meta);
        if (old != block || oldMeta != meta) {
            if (old != block && !field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
            TileEntity tile = chunk.func_150806_e(x & 15, y, z & 15);
            if (tile != null && tile.shouldRefresh(old, block, oldMeta, meta, this, x, y, z)) func_147475_p(x, y, z);
            if (old != block && !field_72995_K) block.func_149726_b(this, x, y, z);
            if (block.hasTileEntity(meta) && chunk.func_150806_e(x & 15, y, z & 15) == null) {
                TileEntity created = block.createTileEntity(this, meta);
                if (created != null) func_147455_a(x, y, z, created);
            }
        }
        // Only bit 1 is read, even while snapshots are captured, when Forge defers neighbour
        // notices; bit 2's client update is never sent.
        if ((flags & 1) != 0) func_147444_c(x, y, z, old);
        // True even for an unchanged block and metadata; the real call then returns false.
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        // flags is ignored; the real call notifies neighbours and clients as flags ask.
        boolean set = func_72938_d(x, z).func_76589_b(x & 15, y, z & 15, meta);
        TileEntity tile = func_72938_d(x, z).func_150806_e(x & 15, y, z & 15);
        if (tile != null) tile.func_145836_u();
        return set;
    }

    public void func_147444_c(int x, int y, int z, Block changed) {
        func_147460_e(x - 1, y, z, changed);
        func_147460_e(x + 1, y, z, changed);
        func_147460_e(x, y - 1, z, changed);
        func_147460_e(x, y + 1, z, changed);
        func_147460_e(x, y, z - 1, changed);
        func_147460_e(x, y, z + 1, changed);
    }

    public void func_147460_e(int x, int y, int z, Block changed) {
        if (!field_72995_K) func_147439_a(x, y, z).func_149695_a(this, x, y, z, changed);
    }

    /**
     * On a client start a server world hands the tile's description packet to the client's copy of the tile (the
     * tile at the same place in the client's world of the same dimension), as the server's player chunk map does.
     */
    public void func_147471_g(int x, int y, int z) {
        if (field_72995_K || FMLCommonHandler.instance().getSide() != cpw.mods.fml.relauncher.Side.CLIENT) return;
        World client = net.minecraft.client.Minecraft.func_71410_x().field_71441_e;
        TileEntity tile = func_147438_o(x, y, z);
        if (tile == null || client == null || client == this || client.field_73011_w.field_76574_g != field_73011_w.field_76574_g) return;
        TileEntity copy = client.func_147438_o(x, y, z);
        net.minecraft.network.Packet packet = tile.func_145844_m();
        if (copy != null && copy.getClass() == tile.getClass() && packet instanceof net.minecraft.network.play.server.S35PacketUpdateTileEntity) {
            copy.onDataPacket(null, (net.minecraft.network.play.server.S35PacketUpdateTileEntity) packet);
        }
    }

    /** Tells comparators next to the position that its contents changed (the stand-in keeps no comparators). */
    public void func_147453_f(int x, int y, int z, Block block) {
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        if (y < 0 || y >= 256) return null;
        Chunk chunk = func_72938_d(x, z);
        TileEntity tile = chunk.func_150806_e(x & 15, y, z & 15);
        if (tile != null && tile.func_145837_r()) {
            chunk.func_150805_f(x & 15, y, z & 15);
            tile = null;
        }
        return tile;
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        if (tile == null) return;
        TileEntity old = func_72938_d(x, z).func_150806_e(x & 15, y, z & 15);
        if (old != null && old != tile) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        func_72938_d(x, z).func_150812_a(x & 15, y, z & 15, tile);
        if (!field_147482_g.contains(tile)) field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = func_72938_d(x, z).func_150806_e(x & 15, y, z & 15);
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
            func_72938_d(x, z).func_150805_f(x & 15, y, z & 15);
        }
    }

    /** Marks a position as receiving redstone power (the stand-in keeps no redstone wires). */
    public void setPowered(int x, int y, int z, boolean on) {
        if (on) powered.add(powerKey(x, y, z));
        else powered.remove(powerKey(x, y, z));
    }

    private static long powerKey(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | ((long) z & 0x3FFFFFF);
    }

    public boolean func_72864_z(int x, int y, int z) {
        // Only positions set through setPowered count; the real check asks each neighbouring block
        // for power.
        return powered.contains(powerKey(x, y, z));
    }

    /** Posts Forge's EntityJoinWorldEvent first; a cancelled entity stays out, unless it is a player. */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        boolean player = entity instanceof EntityPlayer;
        if (player && !field_73010_i.contains(entity)) field_73010_i.add(entity);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player) return false;
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        return true;
    }

    public List func_72872_a(Class cls, AxisAlignedBB box) {
        return func_72839_b(null, box, cls);
    }

    public List func_72839_b(Entity exclude, AxisAlignedBB box) {
        return func_72839_b(exclude, box, Entity.class);
    }

    private List func_72839_b(Entity exclude, AxisAlignedBB box, Class cls) {
        // Scans every entity; the real world scans nearby chunks and, excluding one entity, also
        // returns multipart entities' parts.
        List<Entity> result = new ArrayList<>();
        for (Object o : field_72996_f) {
            Entity e = (Entity) o;
            if (e != exclude && cls.isInstance(e) && !e.field_70128_L && e.field_70121_D.func_72326_a(box)) result.add(e);
        }
        return result;
    }

    public long func_82737_E() {
        return field_72986_A.totalTime;
    }

    public long func_72820_D() {
        return field_72986_A.worldTime;
    }

    /**
     * Sounds are dropped here; the real world hands them to its listeners to play or send.
     */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delay) {
    }

    /** The first solid (not air, not liquid) block the segment from start to end enters, walking block by block. */
    public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end) {
        // Unlike the real trace, every non-air, non-liquid block counts as a full cube, with no
        // collisionRayTrace, and the starting block is never tested.
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int x = (int) Math.floor(start.field_72450_a), y = (int) Math.floor(start.field_72448_b), z = (int) Math.floor(start.field_72449_c);
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tx = dx == 0 ? Double.MAX_VALUE : (dx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) / Math.abs(dx);
        double ty = dy == 0 ? Double.MAX_VALUE : (dy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) / Math.abs(dy);
        double tz = dz == 0 ? Double.MAX_VALUE : (dz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) / Math.abs(dz);
        while (true) {
            double t;
            int side;
            if (tx < ty && tx < tz) {
                t = tx;
                x += sx;
                tx += 1 / Math.abs(dx);
                side = sx > 0 ? 4 : 5;
            } else if (ty < tz) {
                t = ty;
                y += sy;
                ty += 1 / Math.abs(dy);
                side = sy > 0 ? 0 : 1;
            } else {
                t = tz;
                z += sz;
                tz += 1 / Math.abs(dz);
                side = sz > 0 ? 2 : 3;
            }
            if (t > 1) return null;
            Block block = func_147439_a(x, y, z);
            if (!block.isAir(this, x, y, z) && !block.func_149688_o().func_76224_d()) {
                return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t));
            }
        }
    }

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    /**
     * One game tick: every loaded tile entity that updates, then every entity; the dead are dropped. A server
     * world posts FML's WorldTickEvent around it.
     */
    public void tick() {
        if (!field_72995_K) FMLCommonHandler.instance().onPreWorldTick(this);
        field_72986_A.totalTime++;
        // worldTime always advances here; the real server holds it when the doDaylightCycle rule
        // is off.
        field_72986_A.worldTime++;
        // Tiles tick before entities here; the real world updates entities first, then tile
        // entities.
        for (Object o : new ArrayList<Object>(field_147482_g)) {
            TileEntity tile = (TileEntity) o;
            if (!tile.func_145837_r() && tile.func_145830_o() && tile.canUpdate()) tile.func_145845_h();
            if (tile.func_145837_r()) field_147482_g.remove(tile);
        }
        for (Object o : new ArrayList<Object>(field_72996_f)) {
            Entity e = (Entity) o;
            if (!e.field_70128_L) e.func_70071_h_();
            if (e.field_70128_L) {
                field_72996_f.remove(e);
                field_73010_i.remove(e);
            }
        }
        if (!field_72995_K) FMLCommonHandler.instance().onPostWorldTick(this);
    }
}
