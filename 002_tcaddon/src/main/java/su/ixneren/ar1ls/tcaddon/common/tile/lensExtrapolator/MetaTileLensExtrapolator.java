package su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.client.gui.lensExtrapolator.GuiMetaLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator.MetaContainerLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator.inventory.InventoryLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectDrainTypeObject;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.objects.lensExtrapolator.MetaLensExtrapolatorRecipe;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartInventoryTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.ICanInputAspect;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IConsumeAspect;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

import thaumcraft.api.aspects.Aspect;

/**
 * Primary tile of the lens extrapolator; it holds the aspect store, the inventory and the craft
 * state that its nozzles forward to.
 */
@RegisterTile(name = "lensExtrapolator")
public class MetaTileLensExtrapolator extends MetaMultipartInventoryTileEntity
  implements IConsumeAspect, ISexGui, IItemStackEquals, ICanInputAspect {
  /**
   * NBT keys; renaming one would stop saved worlds from loading the matching value.
   */
  private static final String NBT_TAG_ASPECT_CONTAINER_NAME = "MetaAspectContainer";
  private static final String NBT_TAG_ASPECT_CRAFT_NAME = "MetaAspectCraft";
  private static final String NBT_TAG_CRAFT_TIME_EXIST = "craftTimeExist";
  private static final String NBT_TAG_PROCESS_IS_RUNNING = "processIsRunning";

  private final int tickRate = MetaAdvancedTC.MetaLensExtrapolator.packetTickRate;
  private final int craftTickRate = MetaAdvancedTC.MetaLensExtrapolator.craftTickRate;

  private final double aspectLimit = MetaAdvancedTC.MetaLensExtrapolator.aspectLimit;
  /**
   * Only primal aspects are accepted; the array is built once per tile.
   */
  private final Aspect[] allowedAspect = Aspect.getPrimalAspects().toArray(new Aspect[0]);
  private final FastAspectDrainTypeObject aspectTransferType = FastAspectDrainTypeObject.KNOWLEDGE;

  /**
   * Container-synced fields are sent to clients with the open GUI, so the screen can show stored
   * aspects, craft cost, progress and running state.
   */
  @Sync2Client(syncType = SyncType.CONTAINER)
  private final FastAspectList aspectMap = new FastAspectList();
  private final InventoryLensExtrapolator inventory = new InventoryLensExtrapolator(this);
  @Sync2Client(syncType = SyncType.CONTAINER)
  private final FastAspectList aspectsCraft = new FastAspectList();
  @Sync2Client(syncType = SyncType.CONTAINER)
  private int craftTimeExist = 0;
  @Sync2Client(syncType = SyncType.CONTAINER)
  private boolean craftIsRunning = false;
  /**
   * Recipe and input item are neither synced nor among the NBT keys above, so after a reload they
   * stay null until set again.
   */
  private MetaLensExtrapolatorRecipe recipe = null;
  private ItemStack inputItem = null;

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
  public Container getContainer(EntityPlayer player) {
    // Built on both sides; the client GUI below pairs with this container and the player's
    // inventory.
    return new MetaContainerLensExtrapolator(player.field_71071_by, this);
  }

  /**
   * Client-only, because GUI classes do not exist on a dedicated server.
   */
  @SideOnly(Side.CLIENT)
  @Override
  public GuiContainer getGui(EntityPlayer player) {
    return new GuiMetaLensExtrapolator(player.field_71071_by, this);
  }

  // region Getters / Setters
  @Override
  public FastAspectList getAspectMap() {
    return aspectMap;
  }

  @Override
  public InventoryLensExtrapolator getInventory() {
    return inventory;
  }

  public int getTickRate() {
    return tickRate;
  }

  public int getCraftTickRate() {
    return craftTickRate;
  }

  public FastAspectList getAspectsCraft() {
    return aspectsCraft;
  }

  @Override
  public double getAspectLimit() {
    return aspectLimit;
  }

  @Override
  public Aspect[] getAllowedAspect() {
    return allowedAspect;
  }

  @Override
  public FastAspectDrainTypeObject getAspectTransferType() {
    return aspectTransferType;
  }

  public int getCraftTimeExist() {
    return craftTimeExist;
  }

  public boolean isCraftIsRunning() {
    return craftIsRunning;
  }

  /**
   * The setters carry no checks; the caller keeps the time, recipe, input and running flag
   * consistent with one another.
   */
  public void setCraftTimeExist(int craftTimeExist) {
    this.craftTimeExist = craftTimeExist;
  }

  public void setRecipe(MetaLensExtrapolatorRecipe recipe) {
    this.recipe = recipe;
  }

  public void setInputItem(ItemStack inputItem) {
    this.inputItem = inputItem;
  }

  public void setCraftIsRunning(boolean craftIsRunning) {
    this.craftIsRunning = craftIsRunning;
  }
  // endregion
}
