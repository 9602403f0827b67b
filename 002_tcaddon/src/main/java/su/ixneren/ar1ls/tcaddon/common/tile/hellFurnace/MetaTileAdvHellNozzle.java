/*
 * Links this block to an advanced hell furnace core next to it and stands in for that furnace.
 * While the link holds, inventory calls, side-access calls, GUI calls and AE cache calls are
 * passed on to the furnace; when it does not, they return empty answers. The update tick finds the
 * furnace by scanning the 26 neighbouring blocks, or after a reload by the saved core coordinates,
 * and checkCondition drops the link once the furnace is invalid or its block is unloaded. On the
 * server, a linked nozzle with a grid node pulls from the furnace's output slots into the cache
 * and drops that cache into the ME network, each at its own configured tick rate. The nozzle's own
 * AE proxy is validated and registered with TickHandler when the tile becomes valid, and
 * invalidated with it.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.client.gui.advHellFurnace.GuiAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.MetaContainerHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAEDropBuffer;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAETileWithCache;
import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IItemBuffer;
import su.ixneren.lib.reflection.annotation.RegisterTile;

/**
 * Registered as tile "advHellNozzle". It holds no items of its own, so its slot count and contents
 * are those of the linked furnace.
 */
@RegisterTile(
        name = "advHellNozzle"
)
public class MetaTileAdvHellNozzle extends MetaTCTileEntity implements IInventory, ISexGui, IAETileWithCache, IItemBuffer, IAEDropBuffer {

    /**
     * canUpdate lets the tile tick as long as this is non-null.
     */
    ForgeDirection facing = ForgeDirection.UNKNOWN;

    /**
     * Runtime link only, never saved. After loading, only hasTile and the core coordinates come
     * back, and the tick rebuilds this reference from them.
     */
    MetaTileAdvHellFurnace furnace = null;

    // ==== AEFuckStart
        private boolean AEFuckInit = false;

        /**
         * Kept only in memory and not written to NBT; setAEFuckInit at the end of the class sets
         * it.
         */
        @Override
        public boolean getAEFuckInit() {
            return AEFuckInit;
        }

        private boolean markCableUpdate = false;

        /**
         * Grid node of the nozzle itself, separate from the furnace's own proxy; the item stack is
         * the proxy's display item.
         */
        private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(Blocks.field_150349_c), true);
        /**
         * Passed to ME operations so they are attributed to this machine.
         */
        private final BaseActionSource source = new MachineSource(this);
    // ==== AEFuckEnd

    private final int appliedPullingTickRate = MetaAdvancedTC.MetaAdvHellFurnace.cacheToPullingTickRate;
    /**
     * Ticks between pulls from the furnace's output slots; appliedPullingTickRate above is the
     * number of ticks between drops of the cache into the network.
     */
    private final int tickRate = MetaAdvancedTC.MetaAdvHellFurnace.tickRatePulling;

    // NBT TAGS
    private static final String NBT_TAG_CORE_X = "xCore";
    private static final String NBT_TAG_CORE_Y = "yCore";
    private static final String NBT_TAG_CORE_Z = "zCore";
    /**
     * Keys for the saved link state; the proxy writes its own data into the same compound.
     */
    private static final String NBT_TAG_HAS_MAIN_TILE = "hasTile";

    private int deleteTicker;
    private int counter;

    public boolean canUpdate() {
        return facing != null;
    }

    private int coreBlockX, coreBlockY, coreBlockZ;

    /**
     * True while a furnace link is recorded. Right after loading it can be true while furnace is
     * still null, which makes the tick look the furnace up by coordinates instead of scanning.
     */
    private boolean hasTile = false;

    /**
     * Linking runs on whichever side ticks; only the transfer block further down is limited to the
     * server.
     */
    @Override
    public void func_145845_h() {
        Invoke.server(() -> {

        });
        // Scans x, then y, then z, each from -1 to 1, skipping the nozzle's own block. The first
        // furnace found wins, and the three breaks stop all loops.
        if (furnace == null && !hasTile)
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;
                        TileEntity tile = field_145850_b.func_147438_o(field_145851_c + x, field_145848_d + y, field_145849_e + z);
                        if (tile instanceof MetaTileAdvHellFurnace) {
                            furnace = (MetaTileAdvHellFurnace) tile;
                            this.coreBlockX = tile.field_145851_c;
                            this.coreBlockY = tile.field_145848_d;
                            this.coreBlockZ = tile.field_145849_e;
                            hasTile = true;
                        }
                        if (hasTile) break;
                    }
                    if (hasTile) break;
                }
                if (hasTile) break;
            }
        // Rebuilds the link from the saved coordinates. If no furnace stands there any more,
        // hasTile is cleared so the next tick falls back to the scan.
        if (this.furnace == null && hasTile) {
            TileEntity tile = field_145850_b.func_147438_o(coreBlockX, coreBlockY, coreBlockZ);
            if (tile instanceof MetaTileAdvHellFurnace) {
                furnace = (MetaTileAdvHellFurnace) tile;
                this.coreBlockX = tile.field_145851_c;
                this.coreBlockY = tile.field_145848_d;
                this.coreBlockZ = tile.field_145849_e;
                hasTile = true;
            } else {
                hasTile = false;
            }
        }
        // counter rises every tick and both tick rates are taken modulo it; with tickRate 5, a
        // pull happens on ticks 5, 10, 15 and so on.
        updateCounter();
        Invoke.server(() -> {
            // Only a linked nozzle on an ME grid moves the furnace's output towards the network.
            if (field_145850_b.field_72995_K || !checkCondition() || getProxy().getNode() == null) return;
            if (counter % tickRate == 0) pullToAECache(MetaAdvancedTC.MetaAdvHellFurnace.pullingPerTick, MetaTileAdvHellFurnace.OUTPUT_SLOTS);
            if (counter % appliedPullingTickRate == 0) dropAECacheToME();
        });
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        hasTile = nbt.func_74767_n(NBT_TAG_HAS_MAIN_TILE);
        coreBlockX = nbt.func_74762_e(NBT_TAG_CORE_X);
        coreBlockY = nbt.func_74762_e(NBT_TAG_CORE_Y);
        coreBlockZ = nbt.func_74762_e(NBT_TAG_CORE_Z);
        getProxy().readFromNBT(nbt);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74757_a(NBT_TAG_HAS_MAIN_TILE, hasTile);
        nbt.func_74768_a(NBT_TAG_CORE_X, coreBlockX);
        nbt.func_74768_a(NBT_TAG_CORE_Y, coreBlockY);
        nbt.func_74768_a(NBT_TAG_CORE_Z, coreBlockZ);
        getProxy().writeToNBT(nbt);
    }

    private void updateCounter() {
        counter++;
    }

    private boolean checkCondition() {
        // func_145837_r is the invalid check and func_72899_e the loaded-block check at the core
        // coordinates. Either one unlinks the nozzle, and every forwarding method calls this
        // first, so a broken link is noticed on any access.
        if (furnace != null && (furnace.func_145837_r() || !field_145850_b.func_72899_e(coreBlockX, coreBlockY, coreBlockZ))) {
            furnace = null;
            hasTile = false;
        }
        return hasTile && (furnace != null);
    }

    @Override
    public int func_70302_i_() {
        // Unlinked, the nozzle reports zero slots and null stacks.
        if (checkCondition()) return this.furnace.func_70302_i_();
        return 0;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        if (checkCondition()) return this.furnace.func_70301_a(slot);
        return null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        if (checkCondition()) return this.furnace.func_70298_a(slot, amount);
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if (checkCondition()) return this.furnace.func_70304_b(slot);
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (checkCondition()) this.furnace.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        if (checkCondition()) return this.furnace.func_145825_b();
        return null;
    }

    @Override
    public boolean func_145818_k_() {
        if (checkCondition()) return this.furnace.func_145818_k_();
        return false;
    }

    @Override
    public int func_70297_j_() {
        if (checkCondition()) return this.furnace.func_70297_j_();
        return 0;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        if (checkCondition()) return this.furnace.func_70300_a(player);
        return false;
    }

    /**
     * Opening and closing are not passed on to the furnace.
     */
    public void func_70295_k_() {

    }

    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        if (checkCondition()) return this.furnace.func_94041_b(slot, stack);
        return false;
    }

    /**
     * Unlinked, no slot is reachable from any side, and insertion and extraction checks return
     * false.
     */
    @Override
    public int[] func_94128_d(int side) {
        if (checkCondition()) return this.furnace.func_94128_d(side);
        return new int[0];
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        if (checkCondition()) return this.furnace.func_102007_a(slot, stack, side);
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        if (checkCondition()) return this.furnace.func_102008_b(slot, stack, side);
        return false;
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        // The container is built on the furnace, so a player at the nozzle works the furnace's own
        // slots.
        if (checkCondition()) return new MetaContainerHellFurnace(player.field_71071_by, this.furnace);
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getGui(EntityPlayer player) {
        if (checkCondition()) return new GuiAdvHellFurnace(player.field_71071_by, this.furnace);
        return null;
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    public void gridChanged() {

    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }

    public IGridNode getActionableNode() {
        return gridProxy.getNode();
    }

    /**
     * Every side gets the same node.
     */
    public IGridNode getGridNode(ForgeDirection forgeDirection) {
        return gridProxy.getNode();
    }

    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        return AECableType.SMART;
    }

    public void securityBreak() {

    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Takes the nozzle's grid node down together with the tile.
        gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        gridProxy.validate();
        // Each validation adds this tile to the collection returned by TickHandler.getIFuckAES().
        TickHandler.getIFuckAES().add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        gridProxy.onChunkUnload();
        markCableUpdate = false;
    }

    /**
     * AE2 dispatches this tile event only on its own tiles; the proxy's NBT goes through
     * readCustomNBT/writeCustomNBT.
     */
    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(final NBTTagCompound data) {
        getProxy().readFromNBT(data);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(final NBTTagCompound data) {
        getProxy().writeToNBT(data);
    }

    @Override
    public long getAECacheBufferLimit() {
        // The nozzle keeps no cache of its own. Limit, cache map and cache list all come from the
        // furnace, so the pulls and drops in the tick work on the furnace's buffer. Without a
        // link, or if the furnace's proxy is null, the limit is 0.
        if (!checkCondition() || this.furnace.getProxy() == null) return 0;
        return this.furnace.getAECacheBufferLimit();
    }
    @Override
    public Object2LongOpenHashMap<IAEItemStack> getAECache() {
        // Returns null rather than an empty map when unlinked; the tick's checkCondition guard
        // runs before any transfer.
        if (!checkCondition() || this.furnace.getProxy() == null) return null;
        return this.furnace.getAECache();
    }

    @Override
    public List<ItemStack> getCacheItemsStack() {
        if (!checkCondition() || this.furnace.getProxy() == null) return null;
        return this.furnace.getCacheList();
    }

    /**
     * Setting a coordinate keeps the current furnace reference. The coordinates matter when the
     * link is rebuilt and in checkCondition's loaded-block test.
     */
    public void setCoreBlockX(int coreBlockX) {
        this.coreBlockX = coreBlockX;
    }

    public int getCoreBlockX() {
        return coreBlockX;
    }

    public void setCoreBlockY(int coreBlockY) {
        this.coreBlockY = coreBlockY;
    }

    public int getCoreBlockY() {
        return coreBlockY;
    }

    public void setCoreBlockZ(int coreBlockZ) {
        this.coreBlockZ = coreBlockZ;
    }

    public int getCoreBlockZ() {
        return coreBlockZ;
    }

    public MetaTileAdvHellFurnace getFurnace() {
        return furnace;
    }

    @Override
    public void setAEFuckInit(boolean AEFuckInit) {
        this.AEFuckInit = AEFuckInit;
    }

}
