/*
 * Crafts recipe outputs from lenses placed in its lens slots, paying for each craft in aspects. On
 * the server it drains essentia into aspectMap every few ticks. At each craft step it rebuilds its
 * upgrade bonuses and the recipe for each lens slot, advances the craft time, and when that time
 * is up crafts once in every lens slot that can pay. The lens pays its own aspect through
 * ProduceLensService and aspectMap pays the recipe's liquid aspects, both reduced by the discount
 * upgrades. Output the output slots cannot hold goes to cacheItemsStack, which blocks further
 * crafting until a later tick moves it back into those slots.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.improvedCrystallizer;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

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

import su.ixneren.ar1ls.tcaddon.client.gui.improvedCrystallizer.GuiMetaImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.MetaContainerImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.container.improvedCrystallizer.inventory.InventoryImprovedCrystallizer;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.item.lens.ProduceLensService;
import su.ixneren.ar1ls.tcaddon.common.item.lens.enchanted.MetaItemEnchantedElementalLens;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.improvedCrystallizer.CrystallizerUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.improvedCrystallizer.MetaImprovedCrystallizerRecipe;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartInventoryTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAETileWithCache;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IConsumeAspect;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IEssenceDrain;
import su.ixneren.ar1ls.tcaddon.tweaker.RecipeManager;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

import thaumcraft.api.aspects.Aspect;

/**
 * Registered as "improvedCrystallizer". Fields marked Sync2Client are synced to the client through
 * the open container.
 */
@RegisterTile(
        name = "improvedCrystallizer"
)
public class MetaTileImprovedCrystallizer extends MetaMultipartInventoryTileEntity implements ISexGui, IConsumeAspect, IEssenceDrain, IAETileWithCache {

    // NBT TAGS
    private final static String NBT_TAG_ASPECT_CONTAINER_NAME = "MetaAspectContainer";
    private final static String NBT_TAG_ASPECT_CRAFT_NAME = "MetaAspectCraft";
    private final static String NBT_TAG_CRAFT_TIME_EXIST = "craftTimeExist";
    private final static String NBT_TAG_PROCESS_IS_RUNNING = "processIsRunning";
    private final static String NBT_TAG_LIQUID_DISCOUNT = "liquidDiscount";
    private final static String NBT_TAG_ASPECT_DISCOUNT = "aspectDiscount";
    private final static String NBT_TAG_ENCHANTED_LENS = "enchantedLens";
    private final static String NBT_TAG_SPEED_BOOST = "speedBoost";

    /**
     * Set at each craft step: true when the cache is empty and at least one lens slot can craft.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private boolean canProduce = false;

    /**
     * Craft progress in ticks. It grows by craftTickRate per craft step and goes back to 0 when
     * nothing can craft or a craft finishes.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private int craftTimeExist = 0;

    // ==== AEFuckStart
    private boolean AEFuckInit = false;
    @Override
    public boolean getAEFuckInit() {
        return AEFuckInit;
    }

    /**
     * Fraction cut from each liquid aspect cost, from 0 to 1, recomputed from the upgrade slots at
     * each craft step.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private float liquidDiscount = 0;

    /**
     * Fraction cut from the lens aspect cost; 0.25 turns a cost of 8 into 6.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private float aspectDiscount = 0;

    /**
     * True while an ENCHANTED upgrade sits in an upgrade slot; without it, enchanted lenses get no
     * recipe.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private boolean enchantedLens = false;

    /**
     * Fraction cut from craftTime. At 1 the target becomes 0, so every craft step that can produce
     * finishes a craft.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private float speedBoost = 0;

    /**
     * Stored aspects, filled by the essentia drain and spent by crafts.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private final FastAspectList aspectMap = new FastAspectList();
    private final InventoryImprovedCrystallizer inventory = new InventoryImprovedCrystallizer(this);
    private final int tickRate = MetaAdvancedTC.MetaImprovedCrystallizer.packetTickRate;
    private final int craftTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.craftTickRate;
    /**
     * Recipe chosen for each lens slot, keyed by slot index. A slot is absent when it has no lens,
     * no matching recipe, or an enchanted lens without the upgrade.
     */
    private final Object2ReferenceMap<Integer, MetaImprovedCrystallizerRecipe> recipes = new Object2ReferenceOpenHashMap<>();
    /**
     * Rebuilt from scratch at each craft step.
     */
    private final Object2ReferenceMap<Integer, MetaBaseUpgrade> upgrades = new Object2ReferenceOpenHashMap<>();
    private final double aspectLimit = MetaAdvancedTC.MetaImprovedCrystallizer.aspectLimit;
    private final int craftTime = MetaAdvancedTC.MetaImprovedCrystallizer.craftTime;
    private final double aspectDrainLimit = MetaAdvancedTC.MetaImprovedCrystallizer.aspectDrainLimit;
    private final double aspectDrainSpeed = MetaAdvancedTC.MetaImprovedCrystallizer.aspectDrainSpeed;
    private final int aspectHandleRange = MetaAdvancedTC.MetaImprovedCrystallizer.aspectHandleRange;
    private final int aspectDrainTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.aspectDrainTickRate;
    /**
     * Only primal aspects may be drained.
     */
    private final Aspect[] allowedAspectsToDrain = Aspect.getPrimalAspects().toArray(new Aspect[0]);
    private final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(Blocks.field_150349_c), true);
    /**
     * Outputs waiting for room in the output slots; while this list holds anything, no craft runs.
     */
    private final List<ItemStack> cacheItemsStack = new ArrayList<>();
    private final Object2LongOpenHashMap<IAEItemStack> AECache = new Object2LongOpenHashMap<>();
    private final BaseActionSource source = new MachineSource(this);
    private final int dropFromCacheToInventoryTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.dropFromCacheToInventoryTickRate;
    private final long AECacheBufferLimit = MetaAdvancedTC.MetaImprovedCrystallizer.aeCacheBufferLimit;
    private int counter = 0;
    /**
     * REQUIRE_CHANNEL makes the grid node need an ME channel.
     */
    public MetaTileImprovedCrystallizer() {
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }
    @Override
    public void func_145845_h() {
        super.func_145845_h();
        Invoke.server(() -> {
            // counter and everything after it advance only on the server.
            if (field_145850_b.field_72995_K) return;
            counter++;
            if (counter % aspectDrainTickRate == 0) drainEssentia();
            // A craft step: the upgrades and each lens slot's recipe are read again; while some
            // slot can craft and no overflow waits in the cache, the craft time runs (shortened by
            // the speed upgrades), and when it is over every slot that can crafts once.
            if (counter % craftTickRate == 0) {
                updateUpgrades();
                updateRecipes();
                canProduce = cacheItemsStack.isEmpty() && recipes.keySet().stream().anyMatch(this::canCraft);
                // Example: with craftTime 200, craftTickRate 20 and speedBoost 0.25 the target is
                // 150, so the 8th craft step in a row (reaching 160) crafts. A single step where
                // nothing can craft resets the progress to 0.
                if (!canProduce) craftTimeExist = 0;
                else if ((craftTimeExist += craftTickRate) >= craftTime * (1 - speedBoost)) {
                    craftTimeExist = 0;
                    // canCraft is checked again for each slot, because crafts earlier in the same
                    // pass have already spent aspects from aspectMap.
                    for (int slot : InventoryImprovedCrystallizer.getSLOT_INPUT_LENS()) if (canCraft(slot)) craft(slot);
                }
            }
            // insertItemStackIntoSlots returns the count that did not fit. That count is written
            // back into the cached stack, and the stack leaves the list once it reaches 0.
            if (counter % dropFromCacheToInventoryTickRate == 0 && !cacheItemsStack.isEmpty())
                cacheItemsStack.removeIf(stack -> (stack.field_77994_a = inventory.insertItemStackIntoSlots(InventoryImprovedCrystallizer.getSLOT_OUTPUT(), stack)) <= 0);
        });
    }

    /**
     * Upgrades in slots 19-21 (their "upgrade" compound): ENCHANTED lets enchanted lenses in; SPEED,
     * LIQUID_DISCOUNT and ASPECT_DISCOUNT add amplifier percent (together at most 100) to the cut of
     * the craft time, of the drained (liquid) aspects and of the lens aspects a craft takes.
     */
    private void updateUpgrades() {
        upgrades.clear();
        enchantedLens = false;
        speedBoost = liquidDiscount = aspectDiscount = 0;
        for (int slot : InventoryImprovedCrystallizer.getSLOT_UPGRADE()) {
            ItemStack stack = inventory.func_70301_a(slot);
            // A stack counts only if it is a CrystallizerUpgrade with an NBT tag. A missing
            // upgrade compound reads as an empty one and fails the type test below.
            if (stack == null || !(stack.func_77973_b() instanceof CrystallizerUpgrade) || !stack.func_77942_o()) continue;
            NBTTagCompound tag = stack.func_77978_p().func_74775_l(MetaBaseUpgrade.getTAG_UPGRADE_COMPOUND());
            if (!tag.func_74764_b(MetaBaseUpgrade.getTAG_TYPE())) continue;
            MetaBaseUpgrade upgrade = MetaBaseUpgrade.of(tag.func_74779_i(MetaBaseUpgrade.getTAG_NAME()), tag.func_74779_i(MetaBaseUpgrade.getTAG_TYPE()), tag.func_74762_e(MetaBaseUpgrade.getTAG_AMPLIFIER()));
            upgrades.put(slot, upgrade);
            // An amplifier of 30 is a 0.30 bonus. Two SPEED upgrades of 60 give min(1, 1.2) = 1.
            float amount = upgrade.getAmplifier() / 100F;
            // valueOf throws IllegalArgumentException for a type name that is not a
            // CrystallizerTypes constant.
            switch (CrystallizerUpgrade.CrystallizerTypes.valueOf(upgrade.getType())) {
                case ENCHANTED -> enchantedLens = true;
                case SPEED -> speedBoost = Math.min(1, speedBoost + amount);
                case LIQUID_DISCOUNT -> liquidDiscount = Math.min(1, liquidDiscount + amount);
                case ASPECT_DISCOUNT -> aspectDiscount = Math.min(1, aspectDiscount + amount);
            }
        }
    }

    /**
     * A lens slot keeps its recipe while the lens still is the recipe's input (item and damage);
     * else the first recipe for the lens is taken. An enchanted lens has none without the
     * enchanted upgrade.
     */
    private void updateRecipes() {
        for (int slot : InventoryImprovedCrystallizer.getSLOT_INPUT_LENS()) {
            ItemStack lens = inventory.func_70301_a(slot);
            MetaImprovedCrystallizerRecipe recipe = recipes.get(slot);
            // canCraft and craft both start from recipes.get(slot), so removing the entry takes
            // the slot out of crafting.
            if (lens == null || lens.func_77973_b() instanceof MetaItemEnchantedElementalLens && !enchantedLens) recipes.remove(slot);
            else if (recipe == null || !itemStackEqualWithoutNBT(recipe.getItemStack(), lens)) {
                // Linear search over all registered recipes, run only when the lens in the slot no
                // longer matches the kept recipe.
                recipe = RecipeManager.improvedCrystallizer.stream().filter(r -> itemStackEqualWithoutNBT(r.getItemStack(), lens)).findFirst().orElse(null);
                if (recipe == null) recipes.remove(slot);
                else recipes.put(slot, recipe);
            }
        }
    }

    /**
     * The lens pays the recipe's amount of its own aspect, the drained aspects pay the liquid
     * aspects, both less their discounts.
     */
    private boolean canCraft(int slot) {
        MetaImprovedCrystallizerRecipe recipe = recipes.get(slot);
        ItemStack lens = inventory.func_70301_a(slot);
        // Checks the discounted lens cost, the same amount that craft later consumes.
        if (recipe == null || lens == null || !ProduceLensService.canConsumeAspect(lens, lensCost(recipe, lens))) return false;
        for (Object2DoubleMap.Entry<Aspect> entry : recipe.getLiquidAspectList().object2DoubleEntrySet())
            if (aspectMap.getDouble(entry.getKey()) < entry.getDoubleValue() * (1 - liquidDiscount)) return false;
        return true;
    }

    private double lensCost(MetaImprovedCrystallizerRecipe recipe, ItemStack lens) {
        // Example: a recipe listing 8 of the lens's aspect, with aspectDiscount 0.25, costs 6.
        return recipe.getFastAspectList().getDouble(ProduceLensService.getAspectKey(lens)) * (1 - aspectDiscount);
    }

    /**
     * One craft of the slot's recipe; a used-up lens leaves its slot, and what the output slots do
     * not take goes to the cache.
     */
    private void craft(int slot) {
        MetaImprovedCrystallizerRecipe recipe = recipes.get(slot);
        ItemStack lens = inventory.func_70301_a(slot);
        // Runs only after canCraft(slot) has passed, so the recipe and lens are present and can
        // pay.
        ProduceLensService.consumeAspect(lens, lensCost(recipe, lens));
        // A lens used up to size 0 is removed together with its recipe, so the next canCraft for
        // the slot finds no recipe.
        if (lens.field_77994_a <= 0) {
            inventory.func_70299_a(slot, null);
            recipes.remove(slot);
        }
        for (Object2DoubleMap.Entry<Aspect> entry : recipe.getLiquidAspectList().object2DoubleEntrySet())
            aspectMap.addTo(entry.getKey(), -entry.getDoubleValue() * (1 - liquidDiscount));
        // Works on a copy, so inserting and caching never change the recipe's own output stack.
        ItemStack output = recipe.getOutputItemStack().func_77946_l();
        output.field_77994_a = inventory.insertItemStackIntoSlots(InventoryImprovedCrystallizer.getSLOT_OUTPUT(), output);
        // Any leftover makes the cache non-empty, which turns canProduce off at the next craft
        // step.
        if (output.field_77994_a > 0) cacheItemsStack.add(output);
    }

    @Override
    public void writeCustomNBT(final NBTTagCompound nbt) {
        // Upgrade bonuses and canProduce are saved too, but the next craft step recomputes them
        // from the slots.
        super.writeCustomNBT(nbt);

        Invoke.server(() -> {
            aspectMap.writeToNBT(nbt, NBT_TAG_ASPECT_CONTAINER_NAME);
            nbt.func_74768_a(NBT_TAG_CRAFT_TIME_EXIST, craftTimeExist);
            nbt.func_74757_a(NBT_TAG_PROCESS_IS_RUNNING, canProduce);
            nbt.func_74776_a(NBT_TAG_LIQUID_DISCOUNT, liquidDiscount);
            nbt.func_74776_a(NBT_TAG_ASPECT_DISCOUNT, aspectDiscount);
            nbt.func_74757_a(NBT_TAG_ENCHANTED_LENS, enchantedLens);
            nbt.func_74776_a(NBT_TAG_SPEED_BOOST, speedBoost);
            writeAECacheToNBT(nbt);
            writeCacheItemsToNBT(nbt);
            getProxy().writeToNBT(nbt);
        });

    }

    @Override
    public void readCustomNBT(final NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        Invoke.server(() -> {
            // Restores the stored aspects, progress, bonuses, both caches and the proxy data, all
            // inside Invoke.server.
            aspectMap.readFromNBT(nbt, NBT_TAG_ASPECT_CONTAINER_NAME);
            craftTimeExist = nbt.func_74762_e(NBT_TAG_CRAFT_TIME_EXIST);
            canProduce = nbt.func_74767_n(NBT_TAG_PROCESS_IS_RUNNING);
            liquidDiscount = nbt.func_74760_g(NBT_TAG_LIQUID_DISCOUNT);
            aspectDiscount = nbt.func_74760_g(NBT_TAG_ASPECT_DISCOUNT);
            enchantedLens = nbt.func_74767_n(NBT_TAG_ENCHANTED_LENS);
            speedBoost = nbt.func_74760_g(NBT_TAG_SPEED_BOOST);
            readAECacheToNBT(nbt);
            readCacheItemsFromNBT(nbt);
            getProxy().readFromNBT(nbt);
        });

    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        // Validation also adds this tile to the collection returned by TickHandler.getIFuckAES().
        super.func_145829_t();
        getProxy().validate();
        TickHandler.getIFuckAES().add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public Container getContainer(final EntityPlayer player) {
        // The container and GUI are always built on this tile itself.
        return new MetaContainerImprovedCrystallizer(player.field_71071_by, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getGui(final EntityPlayer player) {
        return new GuiMetaImprovedCrystallizer(player.field_71071_by, this);
    }

    public IGridNode getActionableNode() {
        return getProxy().getNode();
    }

    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    public void gridChanged() {

    }

    public IGridNode getGridNode(final ForgeDirection forgeDirection) {
        return getProxy().getNode();
    }

    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        return AECableType.SMART;
    }

    public void securityBreak() {

    }

    @Override
    public void setAEFuckInit(boolean AEFuckInit) {
        this.AEFuckInit = AEFuckInit;
    }
    // ==== AEFuckEnd


    public boolean isCanProduce() {
        return canProduce;
    }

    public int getCraftTimeExist() {
        return craftTimeExist;
    }

    public float getLiquidDiscount() {
        return liquidDiscount;
    }

    public boolean isEnchantedLens() {
        return enchantedLens;
    }

    public float getSpeedBoost() {
        return speedBoost;
    }

    @Override
    public FastAspectList getAspectMap() {
        return aspectMap;
    }

    @Override
    public InventoryImprovedCrystallizer getInventory() {
        return inventory;
    }

    public int getTickRate() {
        return tickRate;
    }

    public int getCraftTickRate() {
        return craftTickRate;
    }

    /**
     * Returns the live map, so callers see the recipes the tick is using.
     */
    public Object2ReferenceMap<Integer, MetaImprovedCrystallizerRecipe> getRecipes() {
        return recipes;
    }

    public Object2ReferenceMap<Integer, MetaBaseUpgrade> getUpgrades() {
        return upgrades;
    }

    @Override
    public double getAspectLimit() {
        return aspectLimit;
    }

    public int getCraftTime() {
        return craftTime;
    }

    public double getAspectDrainLimit() {
        return aspectDrainLimit;
    }

    @Override
    public double getAspectDrainSpeed() {
        return aspectDrainSpeed;
    }

    @Override
    public int getAspectHandleRange() {
        return aspectHandleRange;
    }

    public int getAspectDrainTickRate() {
        return aspectDrainTickRate;
    }

    @Override
    public Aspect[] getAllowedAspectsToDrain() {
        return allowedAspectsToDrain;
    }

    @Override
    public AENetworkProxy getProxy() {
        return proxy;
    }

    @Override
    public List<ItemStack> getCacheItemsStack() {
        // Returns the live list that the tick drains into the output slots.
        return cacheItemsStack;
    }

    @Override
    public Object2LongOpenHashMap<IAEItemStack> getAECache() {
        // Returns the live map, which is also saved and read with the tile's NBT.
        return AECache;
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }

    public int getDropFromCacheToInventoryTickRate() {
        return dropFromCacheToInventoryTickRate;
    }

    @Override
    public long getAECacheBufferLimit() {
        return AECacheBufferLimit;
    }

}
