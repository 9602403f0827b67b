package su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.client.gui.aeAutoUnloader.GuiMetaAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader.Inventory.InventoryAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader.MetaContainerAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityInventory;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveProgressBar;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAEDropBuffer;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.ITileMEConnect;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

/**
 * A channel-using AE network machine with a GUI, a progress bar and a drop buffer. Its per-tick
 * work, NBT handling and slot reactions are empty server-only blocks, so only the fields and
 * accessors below carry state.
 */
@RegisterTile(name = "metaTileAeAutoUnloader")
public class MetaTileAeAutoUnloader extends MetaTCTileEntityInventory implements ITileMEConnect, ISexGui, IAEDropBuffer, IHaveProgressBar {
    private final static String NBT_TAG_NEED_DROP_CACHE = "needDropCache";
    private final static String NBT_TAG_PROGRESS_VALUE = "progressValue";
    private final static String NBT_TAG_SLOTS_UPGRADE_CACHE = "SlotsUpgradeCache";
    private final static String NBT_TAG_SPEED_AMPLIFIER = "speedAmplifier";
    /**
     * Read and written through getAEFuckInit and setAEFuckInit, and kept only in memory.
     */
    private boolean AEFuckInit = false;
    private boolean needDropCache = false;

    /**
     * Only progressValue is marked for syncing to the client, and only while a container is open.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private int progressValue = 0;
    private int speedAmplifier = 0;

    private final InventoryAeAutoUnloader inventory = new InventoryAeAutoUnloader(this);
    /**
     * The proxy is built while the fields are set up, before the constructor body runs, so the
     * constructor can set its flags.
     */
    private final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(Blocks.field_150349_c), true);
    private final BaseActionSource source = new MachineSource(this);
    private final List<ItemStack> cacheItemsStack = new ArrayList<>();
    private final Int2ObjectMap<ItemStack> cacheBackpacks = new Int2ObjectOpenHashMap<>();

    /**
     * These six limits are read from config once, when the tile is created.
     */
    private final int aeDropBufferTickRate = MetaAdvancedTC.MetaAeAutoUnloader.aeDropBufferTickRate;
    private final int progressMaxValue = MetaAdvancedTC.MetaAeAutoUnloader.progressMaxValue;
    private final int processTickRate = MetaAdvancedTC.MetaAeAutoUnloader.processTickRate;
    private final int tickRateUpdate = MetaAdvancedTC.MetaAeAutoUnloader.tickRateUpdate;
    private final int speedCardBoost = MetaAdvancedTC.MetaAeAutoUnloader.speedCardBoost;
    private final int itemPerOperation = MetaAdvancedTC.MetaAeAutoUnloader.itemPerOperation;

    public MetaTileAeAutoUnloader() {
        // REQUIRE_CHANNEL makes the node use up one AE channel; without a free channel the node
        // cannot come online.
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {

        });
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbttagcompound) {
        super.writeCustomNBT(nbttagcompound);

        Invoke.server(() -> {

        });
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbttagcompound) {
        super.readCustomNBT(nbttagcompound);

        Invoke.server(() -> {

        });
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();

        // Invalidating the proxy when the tile is removed takes its node off the AE grid.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();

        // Validating on load creates the grid node, and the tile is then added to the TickHandler
        // set so that set can do its AE setup later.
        this.getProxy().validate();

        TickHandler.getIFuckAES().add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();

        // Handled separately from func_145843_s so that a chunk unload is passed to the proxy as
        // an unload and not as a removal.
        this.getProxy().onChunkUnload();
    }

    @Override
    public void slotChange(int slotId) {
        Invoke.server(() -> {

        });
    }

    @Override
    public boolean getAEFuckInit() {
        return this.AEFuckInit;
    }

    @Override
    public void gridChanged() {}

    @Override
    public IGridNode getActionableNode() {
        return this.getProxy().getNode();
    }

    @Override
    public IGridNode getGridNode(ForgeDirection forgeDirection) {
        // The same node is returned for every side, so a cable can join from any face.
        return this.getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        // Smart cables show the channels in use on the cable that joins here.
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        // A new coordinate object is built on every call.
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {}

    @Override
    public Container getContainer(EntityPlayer player) {
        return new MetaContainerAeAutoUnloader(player.field_71071_by, this);
    }

    @Override
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiMetaAeAutoUnloader(player.field_71071_by, this);
    }

    public boolean isNeedDropCache() {
        return needDropCache;
    }

    @Override
    public int getProgressValue() {
        return progressValue;
    }

    public int getSpeedAmplifier() {
        return speedAmplifier;
    }

    @Override
    public InventoryAeAutoUnloader getInventory() {
        return inventory;
    }

    @Override
    public AENetworkProxy getProxy() {
        return proxy;
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }

    @Override
    public List<ItemStack> getCacheItemsStack() {
        // The live list is returned, not a copy, so callers change this tile's cache directly.
        return cacheItemsStack;
    }

    /**
     * The live map is returned as well; the keys are plain ints.
     */
    public Int2ObjectMap<ItemStack> getCacheBackpacks() {
        return cacheBackpacks;
    }

    public int getAeDropBufferTickRate() {
        return aeDropBufferTickRate;
    }

    @Override
    public int getProgressMaxValue() {
        return progressMaxValue;
    }

    public int getProcessTickRate() {
        return processTickRate;
    }

    public int getTickRateUpdate() {
        return tickRateUpdate;
    }

    public int getSpeedCardBoost() {
        return speedCardBoost;
    }

    public int getItemPerOperation() {
        return itemPerOperation;
    }

    @Override
    public void setAEFuckInit(boolean AEFuckInit) {
        this.AEFuckInit = AEFuckInit;
    }

    public void setNeedDropCache(boolean needDropCache) {
        this.needDropCache = needDropCache;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public void setSpeedAmplifier(int speedAmplifier) {
        this.speedAmplifier = speedAmplifier;
    }
}
