/*
 * Links a part of the improved crystallizer multiblock to an ME network through its own
 * AENetworkProxy and MachineSource. On the server, while checkCondition() holds and the proxy has
 * a grid node, the tick moves the crystallizer's output slot into the AE cache and then flushes
 * that cache to ME. The cache accessors pass through to the primary crystallizer, or give 0 or
 * null when the nozzle is not linked. The proxy follows the tile's lifecycle: it is validated in
 * func_145829_t, invalidated in func_145843_s and notified on chunk unload.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.inventory.InventoryImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntityNozzle;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAEDropBuffer;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAETileWithCache;
import su.ixneren.lib.reflection.annotation.RegisterTile;

@RegisterTile(name = "improvedCrystallizerNozzle")
public class MetaTileImprovedCrystallizerNozzle extends MetaMultipartTileEntityNozzle<MetaTileImprovedCrystallizer>
  implements IAETileWithCache, IAEDropBuffer {
  /**
   * Built on this tile and handed out by getSource as the action source for AE operations.
   */
  private final BaseActionSource source = new MachineSource(this);
  /**
   * The proxy is owned by this nozzle, and the grid methods below answer with its node.
   */
  private final AENetworkProxy proxy = new AENetworkProxy(
    this,
    "proxy",
    new ItemStack(Blocks.field_150349_c),
    true
  );
  /**
   * This value is read once at construction and is used as a modulus in the tick, so it must be
   * positive.
   */
  private final int appliedPullingTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.appliedPullingTickRate;
  private boolean markCableUpdate = false;
  private boolean AEFuckInit = false;
  /**
   * The counter advances only on ticks that pass the guards before it. With a rate of 20, the pull
   * runs on the 20th, 40th and later eligible ticks, and ticks spent unlinked or off-grid are not
   * counted.
   */
  private int counter = 0;

  public MetaTileImprovedCrystallizerNozzle() {
    super(MetaTileImprovedCrystallizer.class);
  }

  /**
   * A linked nozzle on an ME grid hands the crystallizer's cache and output slots to the network
   * every appliedPullingTickRate ticks, through the crystallizer's AE cache.
   */
  @Override
  public void func_145845_h() {
    super.func_145845_h();

    Invoke.server(() -> {
      // The guards come before the increment, so an unlinked nozzle or one without a grid node
      // does not use up the interval.
      if (field_145850_b.field_72995_K || !checkCondition() || getProxy().getNode() == null) return;
      if (++counter % appliedPullingTickRate != 0) return;
      // The largest long is passed as the amount, so this call sets no bound of its own on how
      // much is pulled.
      pullToAECache(Long.MAX_VALUE, InventoryImprovedCrystallizer.getSLOT_OUTPUT());
      // The flush runs after the pull, so items pulled on this tick reach ME on the same tick.
      dropAECacheToME();
    });
  }

  @Override
  public void func_145843_s() {
    super.func_145843_s();

    getProxy().invalidate();
  }

  @Override
  public void func_145829_t() {
    super.func_145829_t();

    getProxy().validate();
    // The proxy is validated before the nozzle is added to the TickHandler collection.
    TickHandler.getIFuckAES().add(this);
  }

  @Override
  public void onChunkUnload() {
    super.onChunkUnload();

    getProxy().onChunkUnload();
    markCableUpdate = false;
  }

  // region IGrid interfaces
  public DimensionalCoord getLocation() {
    return new DimensionalCoord(this);
  }

  public void gridChanged() {
  }

  public IGridNode getActionableNode() {
    // Every side and the actionable node resolve to the same single proxy node.
    return getProxy().getNode();
  }

  public IGridNode getGridNode(ForgeDirection forgeDirection) {
    return getProxy().getNode();
  }

  public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
    return AECableType.SMART;
  }

  public void securityBreak() {
  }
  // endregion

  // region IAETileWithCache interface
  @Override
  public long getAECacheBufferLimit() {
    // The primary's limit is used only when the nozzle is linked and the primary has a proxy;
    // otherwise the limit is 0.
    if (checkCondition() && getPrimaryTile().getProxy() != null) {
      return getPrimaryTile().getAECacheBufferLimit();
    }

    return 0;
  }

  @Override
  public Object2LongOpenHashMap<IAEItemStack> getAECache() {
    // Returns null when unlinked, so callers must handle a missing cache.
    if (checkCondition() && getPrimaryTile().getProxy() != null) {
      return getPrimaryTile().getAECache();
    }

    return null;
  }

  @Override
  public List<ItemStack> getCacheItemsStack() {
    if (checkCondition() && getPrimaryTile().getProxy() != null) {
      return getPrimaryTile().getCacheItemsStack();
    }

    return null;
  }

  @Override
  public boolean getAEFuckInit() {
    return this.AEFuckInit;
  }

  // endregion

  // region Getters / Setters
  @Override
  public BaseActionSource getSource() {
    return source;
  }

  @Override
  public AENetworkProxy getProxy() {
    return proxy;
  }

  public int getAppliedPullingTickRate() {
    return appliedPullingTickRate;
  }

  public boolean isMarkCableUpdate() {
    return markCableUpdate;
  }

  @Override
  public void setAEFuckInit(boolean AEFuckInit) {
    this.AEFuckInit = AEFuckInit;
  }

  // endregion
}
