/*
 * Drains backpacks into an internal item buffer and injects that buffer into the attached ME
 * network. slotChange keeps two derived values current: the slot-to-backpack map and the speed
 * card count. The server tick advances progress only while that map is non-empty, and each time
 * progress fills, every mapped backpack gives up at most itemPerOperation items and needDropCache
 * is set. A second, independent tick rate drains the buffer into ME storage and keeps whatever is
 * refused. The AE proxy follows the tile's validate, invalidate and chunk unload calls, and the
 * tile's own NBT state is written and read only inside Invoke.server blocks.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.aeAutoUnloader;

import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.items.materials.ItemMultiMaterial;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.util.item.AEItemStack;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import org.apache.commons.lang3.ArrayUtils;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.client.gui.aeAutoUnloader.GuiMetaAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader.Inventory.InventoryAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.container.aeAutoUnloader.MetaContainerAeAutoUnloader;
import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaBasicInventory;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpack;
import su.ixneren.ar1ls.tcaddon.common.item.backpack.MetaBackpackService;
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
 * A channel-using AE network machine with a GUI, a progress bar and a drop buffer: it empties the
 * backpacks in its slots 0-4 into its buffer, faster with speed cards in 5-7, and hands the buffer
 * to the ME network.
 */
@RegisterTile(name = "metaTileAeAutoUnloader")
public class MetaTileAeAutoUnloader extends MetaTCTileEntityInventory implements ITileMEConnect, ISexGui, IAEDropBuffer, IHaveProgressBar {
    /**
     * NBT keys for the server-side state; writeCustomNBT and readCustomNBT must use the same key
     * for each value.
     */
    private final static String NBT_TAG_NEED_DROP_CACHE = "needDropCache";
    private final static String NBT_TAG_PROGRESS_VALUE = "progressValue";
    private final static String NBT_TAG_SLOTS_UPGRADE_CACHE = "SlotsUpgradeCache";
    private final static String NBT_TAG_SPEED_AMPLIFIER = "speedAmplifier";
    /**
     * Only passed through getAEFuckInit and setAEFuckInit; no logic in this class depends on it.
     */
    private boolean AEFuckInit = false;
    /**
     * Set when an unload adds items to the buffer, and kept set by dropCacheToME while anything
     * remains in the buffer; it gates the drain step in the tick.
     */
    private boolean needDropCache = false;

    /**
     * Progress toward progressMaxValue, reset to 0 when it reaches the maximum and synced to the
     * open container.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private int progressValue = 0;
    /**
     * Number of speed cards in the upgrade slots, recounted from scratch on every upgrade slot
     * change, so one card is never counted twice.
     */
    private int speedAmplifier = 0;

    private final InventoryAeAutoUnloader inventory = new InventoryAeAutoUnloader(this);
    private final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(Blocks.field_150349_c), true);
    private final BaseActionSource source = new MachineSource(this);
    /**
     * The drop buffer: dropCacheToME shrinks its stacks in place to the counts ME refused and
     * removes stacks that were fully accepted.
     */
    private final List<ItemStack> cacheItemsStack = new ArrayList<>();
    /**
     * Maps a buffer slot to the very stack held in that slot, so unloading writes into the stack
     * the inventory holds; a slot without a backpack has no entry.
     */
    private final Int2ObjectMap<ItemStack> cacheBackpacks = new Int2ObjectOpenHashMap<>();

    /**
     * Config values are copied once per instance; the tick rates are used as modulo divisors on
     * world time, so they must be positive.
     */
    private final int aeDropBufferTickRate = MetaAdvancedTC.MetaAeAutoUnloader.aeDropBufferTickRate;
    private final int progressMaxValue = MetaAdvancedTC.MetaAeAutoUnloader.progressMaxValue;
    private final int processTickRate = MetaAdvancedTC.MetaAeAutoUnloader.processTickRate;
    private final int tickRateUpdate = MetaAdvancedTC.MetaAeAutoUnloader.tickRateUpdate;
    private final int speedCardBoost = MetaAdvancedTC.MetaAeAutoUnloader.speedCardBoost;
    private final int itemPerOperation = MetaAdvancedTC.MetaAeAutoUnloader.itemPerOperation;

    public MetaTileAeAutoUnloader() {
        // The grid node requires an AE channel.
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {
            if (field_145850_b.field_72995_K) return;
            final long time = field_145850_b.func_82737_E();
            // Progress grows while backpacks are in, by speedCardBoost percent more per card.
            if (time % processTickRate == 0 && !cacheBackpacks.isEmpty()) {
                // Integer arithmetic: with processTickRate 10, speedCardBoost 25 and one card,
                // each step adds 10 * 125 / 100 = 12 (12.5 truncated); with no cards it adds
                // exactly processTickRate.
                progressValue += processTickRate * (100 + speedCardBoost * speedAmplifier) / 100;
                // Any overshoot past the maximum is discarded rather than carried into the next
                // cycle; every mapped backpack is then unloaded once.
                if (progressValue >= progressMaxValue) {
                    progressValue = 0;
                    cacheBackpacks.values().forEach(this::unloadBackpack);
                }
            }
            // Draining runs on its own schedule and is skipped entirely while needDropCache is
            // false.
            if (time % aeDropBufferTickRate == 0 && needDropCache) dropCacheToME();
        });
    }

    /**
     * Takes up to itemPerOperation items from the backpack's storage slots (not its filter slots)
     * into the buffer, and writes the backpack's inventory back into its stack.
     */
    private void unloadBackpack(ItemStack backpack) {
        final MetaBasicInventory backpackInventory = MetaBackpackService.getInventory(backpack);
        // Scans only the smaller of the inventory size and the backpack's buffer slot count.
        final int slots = Math.min(backpackInventory.func_70302_i_(), MetaBackpackService.getSlotBufferCount(MetaBackpackService.getBackPackObject(backpack)));
        int left = itemPerOperation;
        // The budget carries across slots. With itemPerOperation 64 and slots holding 40 and 30,
        // slot 0 gives 40 (leaving a budget of 24), then slot 1 gives 24, and the loop stops with
        // 6 items still in slot 1. Empty slots are skipped without spending budget.
        for (int slot = 0; slot < slots && left > 0; slot++) {
            if (backpackInventory.func_70301_a(slot) == null) continue;
            final ItemStack taken = backpackInventory.func_70298_a(slot, left);
            left -= taken.field_77994_a;
            addToCacheItems(taken);
        }
        // The inventory is written back into the backpack's tag, the drop is flagged and the tile
        // is marked dirty only when something was taken; a backpack with empty storage slots
        // changes nothing.
        if (left < itemPerOperation) {
            backpackInventory.writeInventory(backpack.func_77978_p());
            needDropCache = true;
            func_70296_d();
        }
    }

    /**
     * Injects the buffer into the ME network; what it refuses stays in the buffer.
     */
    private void dropCacheToME() {
        try {
            final IMEMonitor<IAEItemStack> storage = getProxy().getStorage().getItemInventory();
            for (Iterator<ItemStack> it = cacheItemsStack.iterator(); it.hasNext(); ) {
                final ItemStack stack = it.next();
                // MODULATE stores the items for real; AE returns null when it accepted everything,
                // and otherwise returns the leftover, whose size replaces this stack's count.
                final IAEItemStack left = storage.injectItems(AEItemStack.create(stack), Actionable.MODULATE, source);
                if (left == null) it.remove();
                else stack.field_77994_a = (int) left.getStackSize();
            }
            // Recomputed from the buffer, so a partly refused stack keeps the drain scheduled for
            // the next round.
            needDropCache = !cacheItemsStack.isEmpty();
            func_70296_d();
        } catch (GridAccessException ignored) {
            // Not on a grid yet: the buffer waits for the next round.
        }
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbttagcompound) {
        super.writeCustomNBT(nbttagcompound);

        Invoke.server(() -> {
            nbttagcompound.func_74757_a(NBT_TAG_NEED_DROP_CACHE, needDropCache);
            nbttagcompound.func_74768_a(NBT_TAG_PROGRESS_VALUE, progressValue);
            nbttagcompound.func_74768_a(NBT_TAG_SPEED_AMPLIFIER, speedAmplifier);
            writeCacheItemsToNBT(nbttagcompound);
            // The proxy writes its own node data into the same compound.
            getProxy().writeToNBT(nbttagcompound);
        });
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbttagcompound) {
        super.readCustomNBT(nbttagcompound);

        Invoke.server(() -> {
            needDropCache = nbttagcompound.func_74767_n(NBT_TAG_NEED_DROP_CACHE);
            progressValue = nbttagcompound.func_74762_e(NBT_TAG_PROGRESS_VALUE);
            speedAmplifier = nbttagcompound.func_74762_e(NBT_TAG_SPEED_AMPLIFIER);
            // The buffer is restored before the slot pass, and speedAmplifier comes from NBT
            // instead of being recounted, because the pass below covers only buffer slots.
            readCacheItemsFromNBT(nbttagcompound);
            // The inventory was read without slot changes: the backpacks are looked up again.
            for (int slot : InventoryAeAutoUnloader.getSLOT_BUFFER()) slotChange(slot);
            getProxy().readFromNBT(nbttagcompound);
        });
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();

        // Detaches the AE node when the tile is removed; validate reattaches it.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();

        this.getProxy().validate();

        // Each validate also adds this tile to the tick handler's collection.
        TickHandler.getIFuckAES().add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();

        this.getProxy().onChunkUnload();
    }

    @Override
    public void slotChange(int slotId) {
        Invoke.server(() -> {
            final ItemStack stack = func_70301_a(slotId);
            // An upgrade slot change recounts every upgrade slot; for example, two
            // ItemMultiMaterial stacks with damage 30 plus one other item give speedAmplifier 2.
            // This branch never touches cacheBackpacks.
            if (ArrayUtils.contains(InventoryAeAutoUnloader.getSLOT_UPGRADE(), slotId)) {
                speedAmplifier = 0;
                for (int slot : InventoryAeAutoUnloader.getSLOT_UPGRADE()) {
                    final ItemStack card = func_70301_a(slot);
                    if (card != null && card.func_77973_b() instanceof ItemMultiMaterial && card.func_77960_j() == 30) speedAmplifier++;
                }
            } else if (stack != null && stack.func_77973_b() instanceof MetaBackpack) {
                cacheBackpacks.put(slotId, stack);
            } else {
                cacheBackpacks.remove(slotId);
            }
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
        // The same node is returned for every side.
        return this.getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        // Every side reports a smart cable connection.
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {}

    @Override
    public Container getContainer(EntityPlayer player) {
        // The container and the GUI are both built from the player's inventory and this tile.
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
        // Returns the live buffer, not a copy; a caller that changes it changes what dropCacheToME
        // injects.
        return cacheItemsStack;
    }

    public Int2ObjectMap<ItemStack> getCacheBackpacks() {
        // Returns the live map; changes to it alter which backpacks the tick unloads.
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
        // These setters write the fields directly; for example, setNeedDropCache(false) stops
        // draining even while the buffer still holds items.
        this.needDropCache = needDropCache;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public void setSpeedAmplifier(int speedAmplifier) {
        this.speedAmplifier = speedAmplifier;
    }
}
