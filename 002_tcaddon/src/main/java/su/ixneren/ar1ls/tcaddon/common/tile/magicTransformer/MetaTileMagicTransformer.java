/*
 * Runs a crafting machine that turns the items in its resource slots into one output item by
 * spending Botania mana, Blood Magic life essence and Thaumcraft essentia. Mana arrives through
 * the pool and spark methods into a capped double buffer. Life essence arrives through the fluid
 * methods into a tank, or comes from the soul network of an orb's owner. Essentia arrives through
 * the aspect-source and transport methods into an aspect list capped per aspect. On the server,
 * the update loop counts ticks and keeps the pool in the mana network; on each craft tick it runs
 * one craft step, which keeps the recipe, the readiness flags and the remaining time in a shared
 * craft-state object. Inventory calls are passed to a separate inventory object, and all buffers,
 * the craft state and the facing are saved to NBT.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.magicTransformer;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;
import WayofTime.alchemicalWizardry.api.soulNetwork.SoulNetworkHandler;

import appeng.api.config.Actionable;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import org.jetbrains.annotations.NotNull;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.gui.magicTransformer.GuiMagicTransformer;
import su.ixneren.ar1ls.tcaddon.client.render.magicTransformer.RenderGeckoMetaTransformerTile;
import su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.MetaContainerMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.inventory.InventoryMagicTransformer;
import su.ixneren.ar1ls.tcaddon.common.container.magicTransformer.slot.SlotMagicTransformerOutput;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.magicTransformer.MetaInfinityUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftObject;
import su.ixneren.ar1ls.tcaddon.common.objects.magicTransformer.MagicTransformerCraftRecipeObject;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveFacing;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IEssenceDrain;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;
import su.ixneren.metabotania.common.interfaces.IDoubleManaReceiver;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectSource;
import thaumcraft.api.aspects.IEssentiaTransport;

import thaumicenergistics.api.tiles.IEssentiaTransportWithSimulate;

import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IThrottledPacket;
import vazkii.botania.api.mana.ManaNetworkEvent;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.core.handler.ManaNetworkHandler;

@RegisterTile(name = "metaBlockMagicTransformer")
@RegisterGeckoTileRender(renderClass = RenderGeckoMetaTransformerTile.class)
public class MetaTileMagicTransformer extends MetaTCTileEntity implements
        IManaPool,
        IThrottledPacket,
        ISparkAttachable,
        IDoubleManaReceiver,
        IAspectSource,
        IEssentiaTransport,
        IEssentiaTransportWithSimulate,
        IFluidHandler,
        ISexGui,
        IAnimatable,
        IHaveFacing,
        IItemStackEquals
{
    // Nbt tag consts
    private static final String NBT_TAG_MANA = "manaBuffer";
    private static final String NBT_TAG_MANA_CAP = "manaCap";
    public static final String NBT_ASPECT_CACHE_TAG = "AspectCraftCache";
    private static final String NBT_CRAFT_CACHE_TIME = "cacheCraftTime";
    /**
     * Stored mana. Both receive methods clamp it to manaCap, and the int getters clamp it to
     * Integer.MAX_VALUE.
     */
    private double manaBuffer;
    private byte facing;
    /**
     * Server tick counter that drives both the craft period and the packet period. It is not
     * saved, so it starts again at zero after a load.
     */
    private int tickRate;
    /**
     * Full craft time of the recipe now being crafted, or 0 when there is none. It is saved and
     * read through getCacheCraftTime.
     */
    private int cacheCraftTime = 0;
    private final SlotMagicTransformerOutput slotMagicTransformerOutput;
    /**
     * Essentia the current recipe needs, passed to IEssenceDrain.drainRecipeEssentia on each craft
     * tick. startRecipe refills it, and it is saved under NBT_ASPECT_CACHE_TAG, apart from the
     * stored essentia.
     */
    private final AspectList allowedAspectsToAdd = new AspectList();
    /**
     * Stored essentia. The four-argument addEssentia caps each aspect at aspectLimit, and a
     * finished craft spends it unless a vis infinity upgrade is present.
     */
    private AspectList aspectList = new AspectList();
    /**
     * Starts at the config value, but a saved manaCap tag replaces it on load.
     */
    private double manaCap = MetaAdvancedTC.MetaMagicTransformer.manaCap;
    private final int tickRateCraft = MetaAdvancedTC.MetaMagicTransformer.tickRateCraft;
    private final int tickRateDivisorUpdatePacket = MetaAdvancedTC.MetaMagicTransformer.tickRateDivisorUpdatePacket;
    private final int aspectDrainSpeed = MetaAdvancedTC.MetaMagicTransformer.aspectDrainSpeed;
    private final int aspectLimit = MetaAdvancedTC.MetaMagicTransformer.aspectLimit;
    /**
     * Side used for the essentia drain and for inserts through addToContainer. It is the same side
     * that canInputFrom and the three-argument addEssentia accept.
     */
    private final ForgeDirection facingPipe = ForgeDirection.UP;
    private final int aspectContainerMultiple = MetaAdvancedTC.MetaMagicTransformer.aspectContainerMultiple;
    private final int fluidTankCapacity = MetaAdvancedTC.MetaMagicTransformer.fluidTankCapacity;
    private final int aspectHandleRange = MetaAdvancedTC.MetaMagicTransformer.aspectHandleRange;
    /**
     * Matched recipe. It is not saved, so after a load it is null while the saved craft state may
     * still say crafting; craft() uses that pair to resume.
     */
    private MagicTransformerCraftRecipeObject recipeCache;
    private final InventoryMagicTransformer inventoryMagicTransformer = new InventoryMagicTransformer(this);
    /**
     * Starts as an empty life-essence stack. fill keeps every other fluid out.
     */
    private final FluidTank fluidStorage = new FluidTank(new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 0), this.fluidTankCapacity);
    /**
     * Craft state (readiness flags, crafting flag, remaining time) shared by craft(), startRecipe
     * and the container, and marked for container sync to the client.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private final MagicTransformerCraftObject magicTransformerCraftObject;
    private final AnimationFactory factory = new AnimationFactory(this);

    {
        // Created once and used by craft() to test whether the output fits and then to add it.
        this.slotMagicTransformerOutput =
                new SlotMagicTransformerOutput(
                        this.inventoryMagicTransformer,
                        InventoryMagicTransformer.getOUTPUT_SLOT()[0],
                        160, 61
                );
        // The craft state starts idle with no time; readCustomNBT may overwrite its contents on
        // load.
        this.magicTransformerCraftObject = MagicTransformerCraftObject.of(
                false,
                false,
                false,
                false,
                0
        );
    }

    public MetaTileMagicTransformer() {
    }

    /**
     * Server side: the pool joins the mana network, and every tickRateCraft ticks the tile draws
     * the essentia its recipe lacks and takes one craft step. Changes reach clients at most once
     * every tickRateDivisorUpdatePacket ticks.
     */
    @Override
    public void func_145845_h()
    {
        Invoke.server(() -> {
            // Client worlds stop here, so mana, essentia and crafting only change on the server.
            if (this.field_145850_b.field_72995_K) return;
            // Runs on every tick because invalidate and chunk unload take the pool out of the
            // network; it is added back once the tile is valid.
            this.addIfNeedPoolInManaNetwork();
            this.updateTickRate();

            // Example: with tickRateCraft 20, the drain and the craft step run when tickRate is
            // 20, 40, 60 and so on.
            if (this.tickRate % this.tickRateCraft == 0) {
                IEssenceDrain.drainRecipeEssentia(this, this.allowedAspectsToAdd, this.aspectDrainSpeed, this.aspectHandleRange, this.facingPipe);
                this.craft();
            }

            if (this.tickRate % this.tickRateDivisorUpdatePacket == 0) super.func_145845_h();
        });
    }

    /**
     * One craft step. The recipe is found by the stacks in the resource slots (sizes included);
     * its time counts down only while mana, life essence and essentia are all ready, and at zero
     * the inputs and resources are spent and the output goes to the output slot. An infinity
     * upgrade makes its resource count as full and spends none of it.
     */
    private void craft() {
        // One entry per resource slot, in slot order, with null for an empty slot. The index i
        // used further down maps back to the same slot.
        final ItemStack[] items = Arrays.stream(InventoryMagicTransformer.getRESOURCE_SLOT())
                .mapToObj(this.inventoryMagicTransformer::func_70301_a)
                .toArray(ItemStack[]::new);
        final MagicTransformerCraftObject state = this.magicTransformerCraftObject;

        // The search over RecipeManager.recipes runs only when nothing is cached or the stacks
        // changed so that the cached recipe no longer matches.
        if (this.recipeCache == null || !this.recipeCache.haveRecipe(items)) {
            // After a load the saved progress belongs to the recipe the same stacks find again.
            final boolean resumed = this.recipeCache == null && state.isCrafting();
            // When several recipes accept the same stacks, the first one in the list wins.
            this.recipeCache = RecipeManager.recipes.stream().filter(recipe -> recipe.haveRecipe(items)).findFirst().orElse(null);
            // A new or changed recipe starts with its full time, while a resumed one keeps the
            // remaining time loaded from NBT. With no match, the state is cleared.
            if (this.recipeCache == null || !resumed) this.startRecipe(this.recipeCache);
            if (this.recipeCache == null) return;
        }

        final MagicTransformerCraftRecipeObject recipe = this.recipeCache;
        // Each flag scans all upgrade slots for an upgrade of that type.
        final boolean infiniteMana = this.getUpgradeInSlot(MetaInfinityUpgrade.TYPES.MANA.ordinal());
        final boolean infiniteBlood = this.getUpgradeInSlot(MetaInfinityUpgrade.TYPES.BLOOD.ordinal());
        final boolean infiniteVis = this.getUpgradeInSlot(MetaInfinityUpgrade.TYPES.VIS.ordinal());
        final ItemStack orb = this.inventoryMagicTransformer.func_70301_a(InventoryMagicTransformer.getORB_SLOT()[0]);
        // Life essence comes from the tank, or from the soul network of the orb's owner.
        final int networkEssence = orb == null ? 0 : SoulNetworkHandler.getCurrentEssence(SoulNetworkHandler.getOwnerName(orb));
        // Example: with 500 in the tank and 2000 in the network, blood is 2000, which is ready for
        // a recipe needing 1000 even though the tank alone cannot pay it.
        final int blood = infiniteBlood ? this.fluidStorage.getCapacity() : Math.max(this.fluidStorage.getFluidAmount(), networkEssence);
        final double mana = infiniteMana ? this.manaCap : this.manaBuffer;

        state.setManaIsReady(mana >= recipe.getManaAmount());
        state.setLifeEssenceIsReady(blood >= recipe.getBloodAmount());
        state.setEssentiaIsReady(infiniteVis || recipe.essentiaHeldIn(this.aspectList));
        // Because of the short-circuit, reduceCraftTime is called only on ticks when all three
        // resources are ready. A missing resource pauses the countdown but does not reset it.
        if (!state.allStepPass() || state.reduceCraftTime() > 0) return;

        // Mana is clamped to int range because getCraftingResult takes an int.
        final ItemStack output = RecipeManager.getCraftingResult(items, (int) Math.min(mana, Integer.MAX_VALUE), recipe.getAspectsList(), blood);
        // When there is no output or it does not fit, nothing is spent and the step is tried again
        // on the next craft tick.
        if (output == null || !this.slotMagicTransformerOutput.canAdd(output)) return;

        // spent stops two equal recipe inputs from being taken from the same slot. Example: inputs
        // A×2 and A×2 against slots [A×2, A×2] use slot 0, then slot 1.
        final boolean[] spent = new boolean[items.length];
        for (ItemStack input : recipe.getInputItems()) {
            for (int i = 0; i < items.length; i++) {
                if (spent[i] || !this.itemStackEqualWithSize(items[i], input)) continue;
                spent[i] = true;
                // Removes the input's stack size from the matched slot.
                this.inventoryMagicTransformer.func_70298_a(InventoryMagicTransformer.getRESOURCE_SLOT()[i], input.field_77994_a);
                break;
            }
        }
        if (!infiniteMana) this.manaBuffer -= recipe.getManaAmount();
        // One source pays the whole amount: the tank if it holds all of it, otherwise the orb's
        // network. With no orb, readiness came from the tank alone, so the network branch is
        // reached only when an orb is present.
        if (!infiniteBlood && this.fluidStorage.getFluidAmount() >= recipe.getBloodAmount()) this.fluidStorage.drain(recipe.getBloodAmount(), true);
        else if (!infiniteBlood) SoulNetworkHandler.syphonFromNetwork(orb, recipe.getBloodAmount());
        // Each aspect tag is looked up again to get the Aspect key used in aspectList.
        if (!infiniteVis) recipe.getAspectsList().forEach(aspect -> this.aspectList.remove(Aspect.getAspect(aspect.getAspectTag()), aspect.getAmount()));

        this.slotMagicTransformerOutput.addItem(output);
        // Clearing the cache and the state makes the next craft tick search again, so slots that
        // still hold enough items start a fresh craft with full time.
        this.recipeCache = null;
        this.startRecipe(null);
        this.updateTile();
    }

    /**
     * Sets the craft state for a recipe just found (full craft time, its essentia allowed in), or
     * clears it when there is none.
     */
    private void startRecipe(MagicTransformerCraftRecipeObject recipe) {
        this.magicTransformerCraftObject.setAllStepFalse();
        this.magicTransformerCraftObject.setCrafting(recipe != null);
        this.cacheCraftTime = recipe == null ? 0 : recipe.getCraftTime();
        this.magicTransformerCraftObject.setCraftingTime(this.cacheCraftTime);
        // Cleared first so that essentia for the previous recipe stops being drawn.
        this.allowedAspectsToAdd.aspects.clear();
        if (recipe != null) recipe.getAspectsList().forEach(aspect -> this.allowedAspectsToAdd.add(Aspect.getAspect(aspect.getAspectTag()), aspect.getAmount()));
    }

    @Override
    public void func_145843_s()
    {
        // Invalidation also takes this pool out of Botania's mana network, and
        // addIfNeedPoolInManaNetwork will not add an invalid tile back.
        super.func_145843_s();
        ManaNetworkEvent.removePool(this);
    }

    @Override
    public void onChunkUnload()
    {
        super.onChunkUnload();
        // Unloading is treated as invalidation, so the pool also leaves the network when its chunk
        // unloads.
        this.func_145843_s();
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbttagcompound)
    {
        super.readCustomNBT(nbttagcompound);

        // Mana and cap keep their current values when their tags are absent. The other reads run
        // unconditionally, so a missing craft-time or facing tag reads as 0.
        if (nbttagcompound.func_74764_b(NBT_TAG_MANA))
            this.manaBuffer = nbttagcompound.func_74769_h(NBT_TAG_MANA);

        if (nbttagcompound.func_74764_b(NBT_TAG_MANA_CAP))
            this.manaCap = nbttagcompound.func_74769_h(NBT_TAG_MANA_CAP);

        this.inventoryMagicTransformer.readInventory(nbttagcompound);
        this.fluidStorage.readFromNBT(nbttagcompound);
        this.aspectList.readFromNBT(nbttagcompound);
        this.allowedAspectsToAdd.readFromNBT(nbttagcompound, NBT_ASPECT_CACHE_TAG);
        this.magicTransformerCraftObject.readFromNBT(nbttagcompound);
        this.cacheCraftTime = nbttagcompound.func_74762_e(NBT_CRAFT_CACHE_TIME);
        this.facing = nbttagcompound.func_74771_c("metaFacing");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbttagcompound)
    {
        super.writeCustomNBT(nbttagcompound);

        // Writes every value that readCustomNBT reads back.
        nbttagcompound.func_74780_a(NBT_TAG_MANA, this.manaBuffer);
        nbttagcompound.func_74780_a(NBT_TAG_MANA_CAP, this.manaCap);
        this.inventoryMagicTransformer.writeInventory(nbttagcompound);
        this.fluidStorage.writeToNBT(nbttagcompound);
        this.aspectList.writeToNBT(nbttagcompound);
        this.allowedAspectsToAdd.writeToNBT(nbttagcompound, NBT_ASPECT_CACHE_TAG);
        this.magicTransformerCraftObject.writeToNBT(nbttagcompound);
        nbttagcompound.func_74768_a(NBT_CRAFT_CACHE_TIME, this.cacheCraftTime);
        nbttagcompound.func_74774_a("metaFacing", this.facing);
    }

    @Override
    public void markDispatchable() {
        // Sets the inherited needSendPacket flag; updateTile calls this after each change.
        this.needSendPacket = true;
    }

    @Override
    public boolean isOutputtingPower() {
        return true;
    }

    @Override
    public boolean isFull() {
        // With a Botania mana void directly below, it never reports full; otherwise it is full
        // once the buffer reaches manaCap.
        Block blockManaVoid = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
        return blockManaVoid != ModBlocks.manaVoid && this.manaBuffer >= this.manaCap;
    }

    @Override
    public void recieveMana(int manaInput) {
        // The sum is clamped to manaCap, and a negative input lowers the buffer. Every call marks
        // the tile changed.
        this.manaBuffer = Math.min(this.manaBuffer + manaInput, this.manaCap);

        this.updateTile();
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        // Mana bursts are refused; mana arrives only through the receive methods.
        return false;
    }

    @Override
    public int getCurrentMana() {
        // Clamped because the double buffer can exceed the int range.
        return (int) Math.min(this.manaBuffer, Integer.MAX_VALUE);
    }

    @Override
    public boolean canAttachSpark(ItemStack itemStack) {
        // Any spark item may attach. attachSpark stores nothing because getAttachedSpark finds the
        // spark by its position.
        return true;
    }

    @Override
    public void attachSpark(ISparkEntity iSparkEntity) {
    }

    @Override
    public int getAvailableSpaceForMana() {
        // Space left below manaCap, clamped to int. Example: with a cap of 10000 and 2500 stored,
        // it returns 7500.
        return (int) Math.min(manaCap - this.getCurrentlyMana(), Integer.MAX_VALUE);
    }

    @Override
    public ISparkEntity getAttachedSpark() {
        // Searches the one-block box directly above the tile, from y+1 to y+2.
        List<ISparkEntity> sparks = this.field_145850_b.func_72872_a(
                ISparkEntity.class,
                AxisAlignedBB.func_72330_a(
                        this.field_145851_c,
                        this.field_145848_d + 1,
                        this.field_145849_e, this.field_145851_c + 1,
                        this.field_145848_d + 2,
                        this.field_145849_e + 1
                )
        );

        // Returns a spark only when exactly one is there; with none or several it returns null.
        return sparks.size() == 1 ? sparks.get(0) : null;
    }

    @Override
    public boolean areIncomingTranfersDone() {
        return false;
    }

    @Override
    public void receiveMana(double manaInput) {
        // Same clamping as recieveMana, but fractions of mana are kept.
        this.manaBuffer = Math.min(this.manaBuffer + manaInput, this.manaCap);

        this.updateTile();
    }

    @Override
    public double getCurrentlyMana() {
        return this.manaBuffer;
    }

    @Override
    public AspectList getAspects() {
        return this.aspectList;
    }

    @Override
    public void setAspects(AspectList aspectList) {
        // Stores a copy, so later changes to the passed list do not reach the stored essentia.
        this.aspectList = aspectList.copy();
    }

    @Override
    public boolean doesContainerAccept(Aspect aspect) {
        // Any aspect is accepted here; the per-aspect limit is applied in the four-argument
        // addEssentia.
        return true;
    }

    /**
     * Thaumcraft expects the amount that did not fit: the offer less what the four-argument
     * addEssentia injected.
     */
    @Override
    public int addToContainer(Aspect aspect, int amount) {
        return amount - this.addEssentia(aspect, amount, this.facingPipe, Actionable.MODULATE);
    }

    @Override
    public boolean takeFromContainer(Aspect aspect, int amount) {
        // All or nothing: when less than amount is stored, nothing is removed and the result is
        // false.
        if (this.aspectList.getAmount(aspect) >= amount) {
            this.aspectList.remove(aspect, amount);
            this.updateTile();
            return true;
        }

        return false;
    }

    @Override
    public boolean takeFromContainer(AspectList aspectList) {
        return false;
    }

    @Override
    public boolean doesContainerContainAmount(Aspect aspect, int amount) {
        return this.aspectList.getAmount(aspect) >= amount;
    }

    @Override
    public boolean doesContainerContain(AspectList aspectList) {
        // True only when every aspect in the list is held in at least the listed amount; an empty
        // list gives true.
        for (Aspect aspect : aspectList.getAspects()) {
            if (this.aspectList.getAmount(aspect) < aspectList.getAmount(aspect)) return false;
        }

        return true;
    }

    @Override
    public int containerContains(Aspect aspect) {
        return this.aspectList.getAmount(aspect);
    }

    @Override
    public boolean isConnectable(ForgeDirection forgeDirection) {
        return true;
    }

    @Override
    public boolean canInputFrom(ForgeDirection forgeDirection) {
        // Essentia enters only from above, and canOutputTo only allows leaving downward.
        return forgeDirection == ForgeDirection.UP;
    }

    @Override
    public boolean canOutputTo(ForgeDirection forgeDirection) {
        return forgeDirection == ForgeDirection.DOWN;
    }

    @Override
    public void setSuction(Aspect aspect, int amount) {
    }

    @Override
    public Aspect getSuctionType(ForgeDirection forgeDirection) {
        return null;
    }

    @Override
    public int getSuctionAmount(ForgeDirection forgeDirection) {
        // Suction is 64 on every side except down, where it is 0.
        return forgeDirection == ForgeDirection.DOWN ? 0 : 64;
    }

    @Override
    public int takeEssentia(Aspect aspect, int amount, ForgeDirection forgeDirection) {
        // All or nothing through takeFromContainer; the side is not checked.
        return this.takeFromContainer(aspect, amount) ? amount : 0;
    }

    @Override
    public int addEssentia(Aspect aspect, int amount, ForgeDirection forgeDirection) {
        // Returns the amount injected: addToContainer returns the leftover, and amount minus the
        // leftover is the four-argument result. Example: limit 64, 50 stored, 20 offered gives 14
        // injected, 6 left over, and a return of 14. Any side other than up gets 0.
        return forgeDirection == ForgeDirection.UP ?
                amount - this.addToContainer(aspect, amount) :
                0;
    }

    @Override
    public Aspect getEssentiaType(ForgeDirection forgeDirection) {
        // First aspect in the list, or null when the list is empty.
        return this.aspectList.visSize() > 0 ? this.aspectList.getAspects()[0] : null;
    }

    @Override
    public int getEssentiaAmount(ForgeDirection forgeDirection) {
        // Total of all stored aspects together, not only the type that getEssentiaType reports.
        return this.aspectList.visSize();
    }

    @Override
    public int getMinimumSuction() {
        return 0;
    }

    @Override
    public boolean renderExtendedTube() {
        return false;
    }

    @Override
    public int addEssentia(@NotNull Aspect aspect, int amount, @NotNull ForgeDirection forgeDirection, @NotNull Actionable actionable) {
        // The direction is not used, and the limit is per aspect. Example: limit 64, 50 stored, 20
        // offered leaves 14 free and returns 14. An aspect already at the limit returns 0.
        if (amount == 0) return amount;

        final int freeAspectStorage = this.aspectLimit - this.aspectList.getAmount(aspect);
        if (freeAspectStorage <= 0) return 0;

        final int aspectAmountToMerge = Math.min(freeAspectStorage, amount);
        // a simulated insert only reports the amount it would inject without storing anything
        if (actionable == Actionable.MODULATE) {
            this.aspectList.add(aspect, aspectAmountToMerge);
            this.updateTile();
        }
        return aspectAmountToMerge;
    }

    @Override
    public int fill(ForgeDirection forgeDirection, FluidStack fluidStack, boolean doFill) {
        // updateTick runs on every call, before the fluid check, including simulated and refused
        // fills. Only life essence goes on to the tank; null or any other fluid gives 0.
        this.updateTile();
        if (fluidStack == null || fluidStack.getFluid() != AlchemicalWizardry.lifeEssenceFluid) return 0;
        return this.fluidStorage.fill(fluidStack, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection forgeDirection, FluidStack fluidStack, boolean doDrain) {
        // Drains only when the requested fluid matches the fluid in the tank.
        if (fluidStack == null || !fluidStack.isFluidEqual(this.fluidStorage.getFluid())) return null;
        return this.fluidStorage.drain(fluidStack.amount, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection forgeDirection, int maxDrain, boolean doDrain) {
        // Drains up to maxDrain whatever type is asked for.
        return this.fluidStorage.drain(maxDrain, doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        // Reports every fluid as fillable, but fill still refuses everything except life essence.
        return true;
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        return true;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection forgeDirection) {
        // The same single tank is reported for every side.
        return new FluidTankInfo[]{this.fluidStorage.getInfo()};
    }

    public boolean getUpgradeInSlot(int type) {
        // True when any upgrade slot holds a stack whose damage, used as an index into
        // MetaInfinityUpgrade.TYPES, gives the requested ordinal. The damage must be a valid index
        // into TYPES.
        return Arrays.stream(InventoryMagicTransformer.getUPGRADE_SLOT())
                .mapToObj(this.inventoryMagicTransformer::func_70301_a)
                .filter(Objects::nonNull)
                .anyMatch(itemStack -> MetaInfinityUpgrade.TYPES.values()[Items.field_151072_bj.getDamage(itemStack)].ordinal() == type);
    }

    private void updateTile() {
        // Tells the world the block at this position changed, then flags a client packet.
        this.field_145850_b.func_147453_f(
                this.field_145851_c,
                this.field_145848_d,
                this.field_145849_e,
                this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e)
        );
        this.markDispatchable();
    }

    private void updateTickRate() {
        this.tickRate++;
    }

    private void addIfNeedPoolInManaNetwork() {
        // The isInvalid check keeps a removed or unloaded tile from joining the network again.
        if (!ManaNetworkHandler.instance.isPoolIn(this) && !this.func_145837_r()) ManaNetworkEvent.addPool(this);
    }

    @Override
    public int[] func_94128_d(int side) {
        // These sided-inventory and inventory calls are passed to inventoryMagicTransformer, which
        // decides the slots per side and which items fit.
        return this.inventoryMagicTransformer.func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return this.inventoryMagicTransformer.func_102007_a(slot, itemStack, side);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return this.inventoryMagicTransformer.func_102008_b(slot, itemStack, side);
    }

    @Override
    public int func_70302_i_() {
        return this.inventoryMagicTransformer.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.inventoryMagicTransformer.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return this.inventoryMagicTransformer.func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return this.inventoryMagicTransformer.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        this.inventoryMagicTransformer.func_70299_a(slot, itemStack);
    }

    @Override
    public String func_145825_b() {
        return this.inventoryMagicTransformer.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return this.inventoryMagicTransformer.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return this.inventoryMagicTransformer.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return this.inventoryMagicTransformer.func_70300_a(entityPlayer);
    }

    /**
     * Opening and closing the inventory do nothing here.
     */
    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        return this.inventoryMagicTransformer.func_94041_b(slot, itemStack);
    }

    @Override
    public Container getContainer(EntityPlayer entityPlayer) {
        // The container and the GUI both wrap the player's inventory together with this tile.
        return new MetaContainerMagicTransformer(entityPlayer.field_71071_by, this);
    }

    @Override
    public GuiContainer getGui(EntityPlayer entityPlayer) {
        return new GuiMagicTransformer(entityPlayer.field_71071_by, this);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with zero transition ticks, driven by predicate.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Always loops the work animation, whatever the tile is doing.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public byte getFacing() {
        // Saved under the metaFacing key.
        return this.facing;
    }

    @Override
    public void setFacing(byte facing) {
        this.facing = facing;
    }

    public int getCacheCraftTime() {
        // Full time of the current recipe, 0 when nothing is being crafted.
        return cacheCraftTime;
    }

    public SlotMagicTransformerOutput getSlotMagicTransformerOutput() {
        return slotMagicTransformerOutput;
    }

    public double getManaCap() {
        return manaCap;
    }

    public int getAspectLimit() {
        return aspectLimit;
    }

    public InventoryMagicTransformer getInventoryMagicTransformer() {
        return inventoryMagicTransformer;
    }

    public FluidTank getFluidStorage() {
        return fluidStorage;
    }

    public MagicTransformerCraftObject getMagicTransformerCraftObject() {
        // Returns the shared state object itself, so changes made through it affect crafting
        // directly.
        return magicTransformerCraftObject;
    }
}
