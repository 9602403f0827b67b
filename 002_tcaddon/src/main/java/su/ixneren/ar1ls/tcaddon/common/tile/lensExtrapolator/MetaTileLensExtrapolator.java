/*
 * Turns an input item plus stored primal aspects into lens items. Aspects are held in aspectMap,
 * which is exposed through the aspect-input interfaces along with a configured limit and the
 * primal aspect list. On the server, the tick calls startCraft to pick a recipe, debit its aspects
 * into aspectsCraft and take the input, then advances the craft time until finishCraft places the
 * stack built by bakeOutput. The aspects, craft time, running flag and running recipe are written
 * to NBT and read back, and annotated fields are synced to open containers.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.api.ItemNBTHelper;
import su.ixneren.ar1ls.tcaddon.client.gui.lensExtrapolator.GuiMetaLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator.MetaContainerLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.container.lensExtrapolator.inventory.InventoryLensExtrapolator;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectDrainTypeObject;
import su.ixneren.ar1ls.tcaddon.common.item.lens.ProduceLensService;
import su.ixneren.ar1ls.tcaddon.common.item.lens.enchanted.MetaItemEnchantedElementalLens;
import su.ixneren.ar1ls.tcaddon.common.item.lens.filled.MetaItemFilledElementalLens;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLensAspectEnum;
import su.ixneren.ar1ls.tcaddon.common.objects.lensExtrapolator.MetaLensExtrapolatorRecipe;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartInventoryTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.ICanInputAspect;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IConsumeAspect;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

import thaumcraft.api.aspects.Aspect;

@RegisterTile(name = "lensExtrapolator")
public class MetaTileLensExtrapolator extends MetaMultipartInventoryTileEntity
  implements IConsumeAspect, ISexGui, IItemStackEquals, ICanInputAspect {
  /**
   * Saved tiles are read back under these keys, so renaming them loses stored aspects and craft
   * progress.
   */
  private static final String NBT_TAG_ASPECT_CONTAINER_NAME = "MetaAspectContainer";
  private static final String NBT_TAG_ASPECT_CRAFT_NAME = "MetaAspectCraft";
  private static final String NBT_TAG_CRAFT_TIME_EXIST = "craftTimeExist";
  private static final String NBT_TAG_PROCESS_IS_RUNNING = "processIsRunning";

  /**
   * The packet rate is only exposed through getTickRate and takes no part in crafting.
   */
  private final int tickRate = MetaAdvancedTC.MetaLensExtrapolator.packetTickRate;
  /**
   * This value is both the interval between crafting steps and the amount added to the craft time
   * at each step.
   */
  private final int craftTickRate = MetaAdvancedTC.MetaLensExtrapolator.craftTickRate;

  private final double aspectLimit = MetaAdvancedTC.MetaLensExtrapolator.aspectLimit;
  /**
   * The list is taken once at construction, from Thaumcraft's primal aspects.
   */
  private final Aspect[] allowedAspect = Aspect.getPrimalAspects().toArray(new Aspect[0]);
  private final FastAspectDrainTypeObject aspectTransferType = FastAspectDrainTypeObject.KNOWLEDGE;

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
   * The running recipe is saved (under the recipe's own NBT keys); the input item taken for it is
   * not synced nor saved, so after a reload it stays null.
   */
  private MetaLensExtrapolatorRecipe recipe = null;
  private ItemStack inputItem = null;
  private int counter = 0;

  /**
   * Every craftTickRate ticks: an idle extrapolator starts the first recipe whose input lies in
   * slot 0, whose aspects it holds and whose output fits slot 1, taking the input and moving the
   * aspects into the craft; a running one counts the craft time and then puts the output in slot 1.
   */
  @Override
  public void func_145845_h() {
    super.func_145845_h();

    Invoke.server(() -> {
      // The counter only advances on server ticks, because of the client check before it.
      if (field_145850_b.field_72995_K || ++counter % craftTickRate != 0) return;
      if (!craftIsRunning) startCraft();
      else if (recipe == null) setCraftIsRunning(false);
      else if ((craftTimeExist += craftTickRate) >= recipe.getCraftTime()) finishCraft();
    });
  }

  private void startCraft() {
    ItemStack input = inventory.func_70301_a(InventoryLensExtrapolator.getSLOT_INPUT());
    if (input == null) return;
    // Candidates are checked in RecipeManager order, and the first one that passes every check is
    // started.
    for (MetaLensExtrapolatorRecipe candidate : RecipeManager.lensExtrapolator) {
      // A candidate is skipped if its item differs from the input under itemStackEqualWithoutNBT,
      // if the slot holds fewer than the recipe count, or if the baked output would not fit the
      // output slot.
      if (!itemStackEqualWithoutNBT(candidate.getItemStack(), input) || input.field_77994_a < candidate.getItemStack().field_77994_a
        || !inventory.canAddItemToSlot(bakeOutput(candidate), InventoryLensExtrapolator.getSLOT_OUTPUT())) continue;
      // The &= operator evaluates every entry and stays true only if each held amount is at least
      // the required one. For example, a need of 10 against 8 held fails, and the candidate is
      // skipped with nothing debited.
      boolean enough = true;
      for (Object2DoubleMap.Entry<Aspect> entry : candidate.getFastAspectList().object2DoubleEntrySet())
        enough &= aspectMap.getDouble(entry.getKey()) >= entry.getDoubleValue();
      if (!enough) continue;
      // Aspects are debited only after the full check passes, so a rejected candidate leaves
      // aspectMap untouched.
      for (Object2DoubleMap.Entry<Aspect> entry : candidate.getFastAspectList().object2DoubleEntrySet())
        aspectMap.addTo(entry.getKey(), -entry.getDoubleValue());
      // The map is cleared before copying so that aspects from an earlier craft do not carry over.
      aspectsCraft.clear();
      aspectsCraft.putAll(candidate.getFastAspectList());
      // Exactly the recipe's count is removed from the input slot and kept as inputItem.
      setInputItem(inventory.func_70298_a(InventoryLensExtrapolator.getSLOT_INPUT(), candidate.getItemStack().field_77994_a));
      setRecipe(candidate);
      setCraftTimeExist(0);
      setCraftIsRunning(true);
      return;
    }
  }

  /**
   * The output waits in the craft while slot 1 has no room for it.
   */
  private void finishCraft() {
    // bakeOutput builds a fresh stack on each attempt, and on failure no state is changed.
    if (!inventory.addItemStackToSlot(InventoryLensExtrapolator.getSLOT_OUTPUT(), bakeOutput(recipe))) return;
    aspectsCraft.clear();
    setRecipe(null);
    setInputItem(null);
    setCraftTimeExist(0);
    setCraftIsRunning(false);
  }

  /**
   * A filled or enchanted lens made without an aspect tag is filled to its storage with the aspect
   * of its variant (damage), as the lenses of the creative list are.
   */
  private static ItemStack bakeOutput(MetaLensExtrapolatorRecipe recipe) {
    // Copying keeps the recipe's stored output stack unchanged.
    ItemStack output = recipe.getOutputItemStack().func_77946_l();
    Item item = output.func_77973_b();
    boolean filled = item instanceof MetaItemFilledElementalLens;
    // A stack that is neither lens type, or that already carries an aspect tag, is returned as the
    // copy.
    if (!filled && !(item instanceof MetaItemEnchantedElementalLens) || ItemNBTHelper.getString(output, ProduceLensService.getTAG_ASPECT_KEY(), null) != null) return output;
    // The damage value indexes MetaLensAspectEnum.values(), so it must be a valid ordinal. The
    // storage amount is chosen by whether the lens is filled or enchanted.
    return ProduceLensService.bakeOf(item, MetaLensAspectEnum.values()[output.func_77960_j()].getName(),
      filled ? MetaAdvancedTC.MetaLensExtrapolator.filledLensStorage : MetaAdvancedTC.MetaLensExtrapolator.enchantedLensStorage, output.func_77960_j());
  }

  @Override
  public void writeCustomNBT(NBTTagCompound nbttagcompound) {
    super.writeCustomNBT(nbttagcompound);

    Invoke.server(() -> {
      aspectMap.writeToNBT(nbttagcompound, NBT_TAG_ASPECT_CONTAINER_NAME);
      aspectsCraft.writeToNBT(nbttagcompound, NBT_TAG_ASPECT_CRAFT_NAME);
      nbttagcompound.func_74768_a(NBT_TAG_CRAFT_TIME_EXIST, craftTimeExist);
      nbttagcompound.func_74757_a(NBT_TAG_PROCESS_IS_RUNNING, craftIsRunning);
      // An idle tile writes no recipe tag, and readCustomNBT treats a missing tag as no recipe.
      if (recipe == null) return;
      NBTTagCompound recipeTag = new NBTTagCompound();
      // The recipe is stored as its four parts (input stack, craft time, aspects and output stack)
      // inside a nested compound.
      recipeTag.func_74782_a(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_ITEMSTACK_KEY, recipe.getItemStack().func_77955_b(new NBTTagCompound()));
      recipeTag.func_74768_a(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_CRAFTING_TIME_KEY, recipe.getCraftTime());
      recipe.getFastAspectList().writeToNBT(recipeTag, MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_FAST_ASPECT_KEY);
      recipeTag.func_74782_a(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_OUTPUT_ITEMSTACK_KEY, recipe.getOutputItemStack().func_77955_b(new NBTTagCompound()));
      nbttagcompound.func_74782_a(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_KEY, recipeTag);
    });
  }

  @Override
  public void readCustomNBT(NBTTagCompound nbttagcompound) {
    super.readCustomNBT(nbttagcompound);

    Invoke.server(() -> {
      aspectMap.readFromNBT(nbttagcompound, NBT_TAG_ASPECT_CONTAINER_NAME);
      aspectsCraft.readFromNBT(nbttagcompound, NBT_TAG_ASPECT_CRAFT_NAME);
      craftTimeExist = nbttagcompound.func_74762_e(NBT_TAG_CRAFT_TIME_EXIST);
      craftIsRunning = nbttagcompound.func_74767_n(NBT_TAG_PROCESS_IS_RUNNING);
      // The recipe is cleared before the presence check, so loading a tag without a recipe drops
      // any previous one.
      recipe = null;
      if (!nbttagcompound.func_74764_b(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_KEY)) return;
      NBTTagCompound recipeTag = nbttagcompound.func_74775_l(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_KEY);
      FastAspectList aspects = new FastAspectList();
      aspects.readFromNBT(recipeTag, MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_FAST_ASPECT_KEY);
      // The recipe is rebuilt from the saved parts through MetaLensExtrapolatorRecipe.of rather
      // than looked up in RecipeManager.
      recipe = MetaLensExtrapolatorRecipe.of(
        ItemStack.func_77949_a(recipeTag.func_74775_l(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_ITEMSTACK_KEY)),
        recipeTag.func_74762_e(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_CRAFTING_TIME_KEY),
        aspects,
        ItemStack.func_77949_a(recipeTag.func_74775_l(MetaLensExtrapolatorRecipe.NBT_TAG_LENS_RECIPE_OUTPUT_ITEMSTACK_KEY)));
    });
  }

  @Override
  public Container getContainer(EntityPlayer player) {
    // The container and the GUI are both built on this tile and the player's inventory.
    return new MetaContainerLensExtrapolator(player.field_71071_by, this);
  }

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
