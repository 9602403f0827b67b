package su.ixneren.ar1ls.tcaddon.common.block.advHellFurnace;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.tcaddon.client.render.advHellFurnace.RenderGeckoMetaAdvHellItem;
import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlock;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace.MetaTileAdvHellNozzle;
import su.ixneren.lib.reflection.annotation.RegisterGeckoItemRender;
import su.ixneren.lib.reflection.annotation.RegisterGeoItemBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

/**
 * The advanced hell furnace: metadata 0 is the core, metadata 10 a nozzle next to it, any other
 * metadata a plain part of the structure. The core's renderer draws the whole furnace. The parts
 * stand in the 3x3x3 around the core; breaking any part turns the whole furnace back into what it
 * was built from: lava at the core, hell obsidian at the corners, hell bricks elsewhere.
 */
@RegisterGeoItemBlock(name = "advHellFurnace")
@RegisterGeckoItemRender(renderClass = RenderGeckoMetaAdvHellItem.class)
public class MetaBlockAdvHellFurnace extends BaseBlock {

    public static final int CORE_META = 0;
    public static final int NOZZLE_META = 10;

    @RegisterInstance
    public static MetaBlockAdvHellFurnace instance;

    /**
     * restore replaces parts of this block, which calls this break handler again for each one; the
     * flag stops that recursion. It is static, so it is shared by all worlds.
     */
    private static boolean restoring = false;

    public MetaBlockAdvHellFurnace(String name) {
        super(name, Material.field_151576_e);
        func_149711_c(2.5f);
        func_149672_a(field_149769_e);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // Only the core and nozzles hold a tile; plain parts have none.
        return metadata == CORE_META || metadata == NOZZLE_META;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        if (metadata == CORE_META) return new MetaTileAdvHellFurnace();
        if (metadata == NOZZLE_META) return new MetaTileAdvHellNozzle();
        return null;
    }

    /**
     * The structure goes back to its blocks instead of dropping itself.
     */
    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // super runs first so the broken block's tile is handled before the rebuild.
        super.func_149749_a(world, x, y, z, block, meta);
        // Only the server rebuilds; the client learns of the new blocks from it.
        if (world.field_72995_K || restoring) return;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    int cx = x + dx, cy = y + dy, cz = z + dz;
                    // A broken core is its own centre. Any other part looks for a core among its
                    // 26 neighbours, and the first one found wins.
                    boolean core = meta == CORE_META ? dx == 0 && dy == 0 && dz == 0
                        : world.func_147439_a(cx, cy, cz) == this && world.func_72805_g(cx, cy, cz) == CORE_META;
                    if (core) {
                        restoring = true;
                        restore(world, x, y, z, cx, cy, cz);
                        restoring = false;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Puts back the block broken at x, y, z and every part around the core at cx, cy, cz.
     */
    private void restore(World world, int x, int y, int z, int cx, int cy, int cz) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    int px = cx + dx, py = cy + dy, pz = cz + dz;
                    // Skips cells that are no longer this block, except the broken position, which
                    // is refilled anyway.
                    if (world.func_147439_a(px, py, pz) != this && (px != x || py != y || pz != z)) continue;
                    // Flag 3 both notifies neighbours and sends the change to clients.
                    world.func_147465_d(px, py, pz, builtFrom(dx, dy, dz), 0, 3);
                }
            }
        }
    }

    /**
     * The block the cell at dx, dy, dz from the core is built from.
     */
    public static Block builtFrom(int dx, int dy, int dz) {
        // Centre: lava. All three offsets non-zero, the 8 corners: hell obsidian. The other 18
        // cells: hell bricks.
        return dx == 0 && dy == 0 && dz == 0 ? Blocks.field_150353_l
            : dx != 0 && dy != 0 && dz != 0 ? MetaHellObsidian.instance : MetaHellBrick.instance;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149645_b() {
        // No block model; the core's tile renderer draws the furnace.
        return -1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149686_d() {
        // Not drawn as a full cube.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149662_c() {
        // Not opaque, so neighbouring faces are still drawn.
        return false;
    }
}
