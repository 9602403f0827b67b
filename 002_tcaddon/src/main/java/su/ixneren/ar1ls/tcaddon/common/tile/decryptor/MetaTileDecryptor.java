/*
 * A crafting block that turns the items in its resource slots into a decryptor recipe's output,
 * once the recipe's mana, life essence and essentia are in stock. Mana comes from sparks and
 * direct receiver calls into a capped double buffer. Life essence comes from a fluid tank or from
 * the soul network of the orb in the orb slot. Essentia enters from above into a per-aspect capped
 * list, drawn in for the aspects that the running recipe allows. On the server, each tick joins
 * Botania's mana network and counts ticks; on fixed multiples it draws essentia and runs craft,
 * which shares its progress object with the container. Buffers, inventory, progress and facing are
 * saved to NBT, but the cached recipe is not, so craft looks it up again after a load.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.decryptor;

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

import su.ixneren.ar1ls.tcaddon.client.gui.decryptor.GuiDecryptor;
import su.ixneren.ar1ls.tcaddon.client.render.decryptor.RenderGeckoMetaDecryptorTile;
import su.ixneren.ar1ls.tcaddon.common.container.decryptor.MetaContainerDecryptor;
import su.ixneren.ar1ls.tcaddon.common.container.decryptor.inventory.InventoryDecryptor;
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

/**
 * Inventory, GUI, animation and facing calls are forwarded to helper objects; the mana, essentia
 * and fluid interfaces are implemented over this tile's own fields.
 */
@RegisterTile(name = "metaTileDecryptor")
@RegisterGeckoTileRender(renderClass = RenderGeckoMetaDecryptorTile.class)
public class MetaTileDecryptor extends MetaTCTileEntity implements IManaPool, IThrottledPacket, ISparkAttachable, IDoubleManaReceiver,
        IAspectSource, IEssentiaTransport, IEssentiaTransportWithSimulate, IFluidHandler, ISexGui, IAnimatable,
        IHaveFacing, IItemStackEquals {
    private static final String NBT_TAG_MANA = "manaBuffer";
    private static final String NBT_TAG_MANA_CAP = "manaCap";
    public static final String NBT_ASPECT_CACHE_TAG = "AspectCraftCache";
    private static final String NBT_CRAFT_CACHE_TIME = "cacheCraftTime";
    /**
     * Mana held as a double so it can pass the int range; it is kept between nothing and manaCap
     * by both receive methods.
     */
    private double manaBuffer;
    private byte facing;

    /**
     * Counts server ticks and is never saved. The crafting and packet cadences are both taken
     * modulo this value.
     */
    private int tickRate;
    /**
     * Full craft time of the recipe in progress, zero when idle; it is written to NBT next to the
     * shared progress object.
     */
    private int cacheCraftTime = 0;
    private final SlotMagicTransformerOutput slotMagicTransformerOutput;
    /**
     * Aspects the current recipe needs, which the essentia drain may pull in. startRecipe refills
     * it, and it is empty while no recipe runs.
     */
    private final AspectList allowedAspectsToAdd = new AspectList();
    /**
     * Stored essentia, capped per aspect at aspectLimit by addEssentia rather than as a total.
     */
    private AspectList aspectList = new AspectList();
    /**
     * Starts from config, but a value saved in NBT replaces it on load.
     */
    private double manaCap = MetaAdvancedTC.MetaTileDecryptor.manaCap;
    /**
     * These final settings are read from config once per tile instance when it is constructed.
     */
    private final int tickRateCraft = MetaAdvancedTC.MetaTileDecryptor.tickRateCraft;
    private final int tickRateDivisorUpdatePacket = MetaAdvancedTC.MetaTileDecryptor.tickRateDivisorUpdatePacket;
    private final int aspectDrainSpeed = MetaAdvancedTC.MetaTileDecryptor.aspectDrainSpeed;
    private final int aspectLimit = MetaAdvancedTC.MetaTileDecryptor.aspectLimit;
    /**
     * Essentia is added and pulled only on the top face; addToContainer passes this side so its
     * inserts go through.
     */
    private final ForgeDirection facingPipe = ForgeDirection.UP;
    private final int aspectContainerMultiple = MetaAdvancedTC.MetaTileDecryptor.aspectContainerMultiple;
    private final int fluidTankCapacity = MetaAdvancedTC.MetaTileDecryptor.fluidTankCapacity;
    private final int aspectHandleRange = MetaAdvancedTC.MetaTileDecryptor.aspectHandleRange;
    /**
     * Not saved, so it is null after a load and after each finished craft; craft uses that null to
     * tell a resumed recipe from a new one.
     */
    private MagicTransformerCraftRecipeObject recipeCache;

// Gui
    private final InventoryDecryptor inventoryDecryptor = new InventoryDecryptor(this);
    /**
     * The tank begins with a zero-amount stack of life essence, so drain(stack) can match that
     * fluid even while empty.
     */
    private final FluidTank fluidStorage = new FluidTank(new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 0), fluidTankCapacity);
    /**
     * This progress object is synchronised to the open container, so the GUI shows the ready flags
     * and remaining time.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private final MagicTransformerCraftObject magicTransformerCraftObject;

// Gecko
    private final AnimationFactory factory = new AnimationFactory(this);

    public MetaTileDecryptor() {
        // The output slot wraps this tile's inventory at the transformer's first output index;
        // craft uses it both to test room and to insert.
        slotMagicTransformerOutput = new SlotMagicTransformerOutput(inventoryDecryptor, InventoryMagicTransformer.getOUTPUT_SLOT()[0], 160, 61);
        // Progress starts idle, with every flag false and zero time.
        magicTransformerCraftObject = MagicTransformerCraftObject.of(
                false,
                false,
                false,
                false,
                0
        );
    }

// Common
    @Override
    public void func_145845_h() {
        // Server side: join the mana network; every tickRateCraft ticks drain essentia and take a
        // craft step; send changes at most every tickRateDivisorUpdatePacket ticks.
        Invoke.server(() -> {
            // Invoke.server already limits the body to the server; this early return also skips
            // client worlds.
            if (field_145850_b.field_72995_K) return;
            // Checked every tick, so the pool rejoins after being dropped, unless the tile has
            // been invalidated.
            addIfNeedPoolInManaNetwork();
            updateTickRate();
            // The counter is raised first, so with a tickRateCraft of 20 craft runs on ticks 20,
            // 40, 60 and so on. Both cadence settings must be non-zero or the modulo throws.
            if (tickRate % tickRateCraft == 0) {
                // The aspects it may draw are limited to allowedAspectsToAdd, which is empty when
                // no recipe is active.
                IEssenceDrain.drainRecipeEssentia(this, allowedAspectsToAdd, aspectDrainSpeed, aspectHandleRange, facingPipe);
                craft();
            }
            // The base tick runs only on these ticks, limiting how often queued changes are sent.
            if (tickRate % tickRateDivisorUpdatePacket == 0) super.func_145845_h();
        });
    }

    // The recipe is found by the resource slots alone; its time counts down while mana, life
    // essence and essentia are ready, then inputs and resources are spent for the output. An
    // infinity upgrade counts its resource as full and spends none of it.
    private void craft() {
        // Empty slots stay in the array as null, so index i here matches RESOURCE_SLOT()[i] in the
        // consuming loop below.
        ItemStack[] items = Arrays.stream(InventoryDecryptor.getRESOURCE_SLOT()).mapToObj(inventoryDecryptor::func_70301_a).toArray(ItemStack[]::new);
        MagicTransformerCraftObject state = magicTransformerCraftObject;

        if (recipeCache == null || !recipeCache.haveRecipe(items)) {
            // After a load the saved progress belongs to the recipe the same stacks find again.
            boolean resumed = recipeCache == null && state.isCrafting();
            recipeCache = RecipeManager.findRecipeDecryptor(items);
            // A new or missing recipe resets progress; a resumed one keeps the time read from NBT.
            if (recipeCache == null || !resumed) startRecipe(recipeCache);
            if (recipeCache == null) return;
        }

        MagicTransformerCraftRecipeObject recipe = recipeCache;
        boolean infiniteMana = getUpgradeInSlot(MetaInfinityUpgrade.TYPES.MANA.ordinal());
        boolean infiniteBlood = getUpgradeInSlot(MetaInfinityUpgrade.TYPES.BLOOD.ordinal());
        boolean infiniteVis = getUpgradeInSlot(MetaInfinityUpgrade.TYPES.VIS.ordinal());
        ItemStack orb = inventoryDecryptor.func_70301_a(InventoryDecryptor.getORB_SLOT()[0]);
        // Zero without an orb, so only the tank can then cover blood.
        int networkEssence = orb == null ? 0 : SoulNetworkHandler.getCurrentEssence(SoulNetworkHandler.getOwnerName(orb));

        // With the mana upgrade the comparison uses manaCap, so a recipe costing more than the cap
        // still never becomes ready.
        state.setManaIsReady((infiniteMana ? manaCap : manaBuffer) >= recipe.getManaAmount());
        // The larger of tank and network counts. For example, a cost of 1000 with 600 in the tank
        // and 5000 in the network is ready.
        state.setLifeEssenceIsReady((infiniteBlood ? fluidStorage.getCapacity() : Math.max(fluidStorage.getFluidAmount(), networkEssence)) >= recipe.getBloodAmount());
        state.setEssentiaIsReady(infiniteVis || recipe.essentiaHeldIn(aspectList));
        ItemStack output = recipe.getOutputItem().func_77946_l();
        // Because of short-circuiting, the countdown moves only on rounds where all three
        // resources are ready. If the output slot cannot take the copy, nothing is spent and the
        // check repeats next round.
        if (!state.allStepPass() || state.reduceCraftTime() > 0 || !slotMagicTransformerOutput.canAdd(output)) return;

        // Each recipe input claims the first unclaimed slot that itemStackEqualWithSize accepts,
        // so two inputs never take from the same slot. The input's own stack size is removed from
        // that slot.
        boolean[] spent = new boolean[items.length];
        for (ItemStack input : recipe.getInputItems()) {
            for (int i = 0; i < items.length; i++) {
                if (spent[i] || !itemStackEqualWithSize(items[i], input)) continue;
                spent[i] = true;
                inventoryDecryptor.func_70298_a(InventoryDecryptor.getRESOURCE_SLOT()[i], input.field_77994_a);
                break;
            }
        }
        if (!infiniteMana) manaBuffer -= recipe.getManaAmount();
        // The tank pays only if it alone covers the cost; otherwise the whole cost is syphoned
        // from the orb's network. In the example above, 1000 comes from the network and the tank
        // keeps 600.
        if (!infiniteBlood && fluidStorage.getFluidAmount() >= recipe.getBloodAmount()) fluidStorage.drain(recipe.getBloodAmount(), true);
        else if (!infiniteBlood) SoulNetworkHandler.syphonFromNetwork(orb, recipe.getBloodAmount());
        // Aspects are looked up again by tag, so the recipe's entries need only match on tag to be
        // removed from storage.
        if (!infiniteVis) recipe.getAspectsList().forEach(aspect -> aspectList.remove(Aspect.getAspect(aspect.getAspectTag()), aspect.getAmount()));

        slotMagicTransformerOutput.addItem(output);
        // Clearing the cache with crafting set false makes the next round treat whatever is in the
        // slots as a new recipe.
        recipeCache = null;
        startRecipe(null);
        this.updateTile();
    }

    // Full craft time and the recipe's essentia allowed in for a recipe just found; cleared for none.
    private void startRecipe(MagicTransformerCraftRecipeObject recipe) {
        magicTransformerCraftObject.setAllStepFalse();
        magicTransformerCraftObject.setCrafting(recipe != null);
        cacheCraftTime = recipe == null ? 0 : recipe.getCraftTime();
        magicTransformerCraftObject.setCraftingTime(cacheCraftTime);
        // Cleared first so aspects of a previous recipe stop being drawn in.
        allowedAspectsToAdd.aspects.clear();
        if (recipe != null) recipe.getAspectsList().forEach(aspect -> allowedAspectsToAdd.add(Aspect.getAspect(aspect.getAspectTag()), aspect.getAmount()));
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The pool is taken out of the mana network; addIfNeedPoolInManaNetwork will not add it
        // back while the tile stays invalid.
        ManaNetworkEvent.removePool(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Invalidating on unload also takes the pool out of the network.
        func_145843_s();
    }

// NBT read/save
    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        // Missing keys keep the current values, which matters for tags written before these keys
        // existed.
        if (nbt.func_74764_b(NBT_TAG_MANA))
            manaBuffer = nbt.func_74769_h(NBT_TAG_MANA);
        if (nbt.func_74764_b(NBT_TAG_MANA_CAP))
            manaCap = nbt.func_74769_h(NBT_TAG_MANA_CAP);
        inventoryDecryptor.readInventory(nbt);
        // The tank, essentia list and progress object all read from the same root compound, so
        // their keys must not collide.
        fluidStorage.readFromNBT(nbt);
        aspectList.readFromNBT(nbt);
        // A named tag keeps the allowed list apart from aspectList, which is stored in the same
        // compound.
        allowedAspectsToAdd.readFromNBT(nbt, NBT_ASPECT_CACHE_TAG);
        magicTransformerCraftObject.readFromNBT(nbt);
        // Read after the progress object. A missing key gives zero, as for an idle tile.
        cacheCraftTime = nbt.func_74762_e(NBT_CRAFT_CACHE_TIME);
        facing = nbt.func_74771_c("metaFacing");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        nbt.func_74780_a(NBT_TAG_MANA, manaBuffer);
        nbt.func_74780_a(NBT_TAG_MANA_CAP, manaCap);
        inventoryDecryptor.writeInventory(nbt);
        fluidStorage.writeToNBT(nbt);
        aspectList.writeToNBT(nbt);
        allowedAspectsToAdd.writeToNBT(nbt, NBT_ASPECT_CACHE_TAG);
        magicTransformerCraftObject.writeToNBT(nbt);
        nbt.func_74768_a(NBT_CRAFT_CACHE_TIME, cacheCraftTime);
        nbt.func_74774_a("metaFacing", facing);
    }

// IManaPool
    @Override
    public void markDispatchable() {
        // Only sets the base class's flag; the packet goes out on the next base tick.
        this.needSendPacket = true;
    }

    @Override
    public boolean isOutputtingPower() {
        return true;
    }

    @Override
    public boolean isFull() {
        // The block directly below is checked for Botania's mana void.
        Block blockManaVoid = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
        // With a mana void below, the pool never reports full; receive still clamps to manaCap, so
        // incoming mana beyond the cap is lost.
        return blockManaVoid != ModBlocks.manaVoid && manaBuffer >= manaCap;
    }

    @Override
    public void recieveMana(int manaInput) {
        // Adds the input and caps the sum at manaCap, then notifies the world and flags a sync.
        manaBuffer = Math.min(manaBuffer + manaInput, manaCap);
        this.updateTile();
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        // Bursts are refused; mana arrives through the receive methods only.
        return false;
    }

    @Override
    public int getCurrentMana() {
        // Capped at Integer.MAX_VALUE because the buffer is a double and may exceed the int range.
        return (int) Math.min(manaBuffer, Integer.MAX_VALUE);
    }

// ISparkAttachable
    @Override
    public boolean canAttachSpark(ItemStack itemStack) {
        return true;
    }

    @Override
    public void attachSpark(ISparkEntity sparkEntity) {
    }

    @Override
    public int getAvailableSpaceForMana() {
        // Space is cap minus buffer, capped to int. For example, a cap of 1e10 with an empty
        // buffer reports Integer.MAX_VALUE.
        return (int) Math.min(manaCap - getCurrentlyMana(), Integer.MAX_VALUE);
    }

    @Override
    public ISparkEntity getAttachedSpark() {
        // Looks for sparks in the one-block space right above the tile.
        List<ISparkEntity> sparks = field_145850_b.func_72872_a(ISparkEntity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 2, field_145849_e + 1));
        // Only a single spark counts; with none or several, no spark is attached.
        return sparks.size() == 1 ? sparks.get(0) : null;
    }

// IDoubleManaReceiver
    @Override
    public boolean areIncomingTranfersDone() {
        // Always false, so the transfer is never reported as done.
        return false;
    }

    @Override
    public void receiveMana(double manaInput) {
        // Same capped add as recieveMana, for double amounts.
        manaBuffer = Math.min(manaBuffer + manaInput, manaCap);
        this.updateTile();
    }

    @Override
    public double getCurrentlyMana() {
        return manaBuffer;
    }

// IAspectSource IEssentiaTransport
    @Override
    public AspectList getAspects() {
        // Returns the live list, not a copy, so callers that change it change the stored essentia.
        return aspectList;
    }

    @Override
    public void setAspects(AspectList aspectList) {
        // Stores a copy, so later changes to the argument do not reach this tile.
        this.aspectList = aspectList.copy();
    }

    @Override
    public boolean doesContainerAccept(Aspect aspect) {
        return true;
    }

    @Override
    public int addToContainer(Aspect aspect, int amount) {
        // Returns what was not stored. For example, with aspectLimit 100 and 90 held, adding 20
        // stores 10 and returns 10.
        return amount - addEssentia(aspect, amount, facingPipe, Actionable.MODULATE);
    }

    @Override
    public boolean takeFromContainer(Aspect aspect, int amount) {
        // All or nothing: a short amount takes nothing and returns false.
        if (aspectList.getAmount(aspect) >= amount) {
            aspectList.remove(aspect, amount);
            this.updateTile();
            return true;
        }

        return false;
    }

    @Override
    public boolean takeFromContainer(AspectList aspectList) {
        // Bulk removal of a whole list always fails.
        return false;
    }

    @Override
    public boolean doesContainerContainAmount(Aspect aspect, int amount) {
        return aspectList.getAmount(aspect) >= amount;
    }

    @Override
    public boolean doesContainerContain(AspectList aspectList) {
        // Every aspect in the requested list must be held in at least the requested amount.
        for (Aspect aspect : aspectList.getAspects()) {
            if (this.aspectList.getAmount(aspect) < aspectList.getAmount(aspect)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int containerContains(Aspect aspect) {
        return aspectList.getAmount(aspect);
    }

    @Override
    public boolean isConnectable(ForgeDirection forgeDirection) {
        return true;
    }

    @Override
    public boolean canInputFrom(ForgeDirection forgeDirection) {
        // Essentia enters only through the top.
        return forgeDirection == ForgeDirection.UP;
    }

    @Override
    public boolean canOutputTo(ForgeDirection forgeDirection) {
        // Output is allowed only through the bottom, where suction is zero.
        return forgeDirection == ForgeDirection.DOWN;
    }

    @Override
    public void setSuction(Aspect aspect, int amount) {

    }

    @Override
    public Aspect getSuctionType(ForgeDirection forgeDirection) {
        // No preferred aspect, so the suction on the top accepts any type.
        return null;
    }

    @Override
    public int getSuctionAmount(ForgeDirection forgeDirection) {
        // Suction of 64 on every face but the bottom pulls essentia in through tubes.
        return forgeDirection == ForgeDirection.DOWN ? 0 : 64;
    }

    @Override
    public int takeEssentia(Aspect aspect, int amount, ForgeDirection forgeDirection) {
        // The side is ignored; this is an all-or-nothing take of the full amount.
        return takeFromContainer(aspect, amount) ? amount : 0;
    }

    @Override
    public int addEssentia(Aspect aspect, int amount, ForgeDirection forgeDirection) {
        // Only the top accepts. Since addToContainer returns the leftover, amount minus it is the
        // amount stored: adding 20 with room for 10 returns 10.
        return forgeDirection == ForgeDirection.UP ? amount - addToContainer(aspect, amount) : 0;
    }

    @Override
    public Aspect getEssentiaType(ForgeDirection forgeDirection) {
        // Reports the first stored aspect, or null when nothing is stored.
        return aspectList.visSize() > 0 ? aspectList.getAspects()[0] : null;
    }

    @Override
    public int getEssentiaAmount(ForgeDirection forgeDirection) {
        // Total essentia across all aspects, not only the type reported above.
        return aspectList.visSize();
    }

    @Override
    public int getMinimumSuction() {
        return 0;
    }

    @Override
    public boolean renderExtendedTube() {
        return false;
    }

// IEssentiaTransportWithSimulate
    @Override
    public int addEssentia(@NotNull Aspect aspect, int amount, @NotNull ForgeDirection forgeDirection, @NotNull Actionable actionable) {
        // A zero request returns at once without a world update.
        if (amount == 0)
            return amount;

        // The limit is checked per aspect, so each aspect may hold up to aspectLimit at the same
        // time.
        int freeAspectStorage = this.aspectLimit - this.aspectList.getAmount(aspect);
        if (freeAspectStorage <= 0) return 0;
        int aspectAmountToMerge = Math.min(freeAspectStorage, amount);

        // Returns the amount injected; a simulated insert stores nothing.
        if (actionable == Actionable.MODULATE) {
            this.aspectList.add(aspect, aspectAmountToMerge);
            this.updateTile();
        }
        return aspectAmountToMerge;
    }

// IFluidHandler
    @Override
    public int fill(ForgeDirection forgeDirection, FluidStack fluidStack, boolean doFill) {
        this.updateTile();
        // Only life essence is accepted; every other fluid, or null, fills nothing. The world
        // update above runs even for rejected or simulated fills.
        if (fluidStack == null || fluidStack.getFluid() != AlchemicalWizardry.lifeEssenceFluid) return 0;
        return fluidStorage.fill(fluidStack, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection forgeDirection, FluidStack fluidStack, boolean doDrain) {
        // A drain by stack must name the fluid held in the tank.
        if ((fluidStack == null) || (!fluidStack.isFluidEqual(fluidStorage.getFluid())))
            return null;
        return fluidStorage.drain(fluidStack.amount, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection forgeDirection, int maxDrain, boolean doDrain) {
        // Drains any amount up to what is held, on any side.
        return fluidStorage.drain(maxDrain, doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        // Both answers are true for any fluid; fill does the real filtering.
        return true;
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        return true;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection forgeDirection) {
        return new FluidTankInfo[] { fluidStorage.getInfo() };
    }

// IItemStackEquals
    @Override
    public boolean getUpgradeInSlot(int type) {
        // Any non-empty upgrade slot counts, judged only by its damage value, which must be a
        // valid TYPES index or the lookup throws.
        return Arrays.stream(InventoryMagicTransformer.getUPGRADE_SLOT())
                .mapToObj(inventoryDecryptor::func_70301_a)
                .filter(Objects::nonNull)
                .anyMatch(itemStack -> MetaInfinityUpgrade.TYPES.values()[Items.field_151072_bj.getDamage(itemStack) ].ordinal() == type);
    }

// Tile functional
    private void updateTile() {
        // Signals the world with the block at this position, then queues a client sync.
        this.field_145850_b.func_147453_f(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d, this.field_145849_e));
        this.markDispatchable();
    }

    private void updateTickRate() {
        this.tickRate++;
    }

    private void addIfNeedPoolInManaNetwork() {
        if (!ManaNetworkHandler.instance.isPoolIn(this) && !func_145837_r()) {
            ManaNetworkEvent.addPool(this);
        }
    }

// ISidedInventory
    @Override
    public int[] func_94128_d(int side) {
        // Every inventory call is forwarded to inventoryDecryptor, which holds all the stacks.
        return inventoryDecryptor.func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return inventoryDecryptor.func_102007_a(slot, stack, side);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return inventoryDecryptor.func_102008_b(slot, stack, side);
    }

    @Override
    public int func_70302_i_() {
        return inventoryDecryptor.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return inventoryDecryptor.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return inventoryDecryptor.func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return inventoryDecryptor.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventoryDecryptor.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        return inventoryDecryptor.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return inventoryDecryptor.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return inventoryDecryptor.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return inventoryDecryptor.func_70300_a(player);
    }

    /**
     * Opening and closing the inventory have no effect.
     */
    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return inventoryDecryptor.func_94041_b(slot, stack);
    }

// ISexGui
    @Override
    public Container getContainer(EntityPlayer player) {
        // Server-side container over the player's inventory and this tile; getGui builds the
        // client screen over the same pair.
        return new MetaContainerDecryptor(player.field_71071_by, this);
    }

    @Override
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiDecryptor(player.field_71071_by, this);
    }

// IAnimatable
    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with no transition time, driven by predicate.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The looping work animation plays at all times, whether or not a craft is running.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

// IHaveFacing
    @Override
    public byte getFacing() {
        // Facing is a raw byte that the tile stores without checking it; it is saved under
        // metaFacing.
        return this.facing;
    }

    @Override
    public void setFacing(byte facing) {
        this.facing = facing;
    }

// Getters & setters
    public int getCacheCraftTime() {
        // Full time of the current recipe, or zero when idle; the remaining time is kept in the
        // progress object.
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

    public InventoryDecryptor getInventoryDecryptor() {
        // These getters return the live inventory, tank and progress objects, not copies.
        return inventoryDecryptor;
    }

    public FluidTank getFluidStorage() {
        return fluidStorage;
    }

    public MagicTransformerCraftObject getMagicTransformerCraftObject() {
        return magicTransformerCraftObject;
    }
}
