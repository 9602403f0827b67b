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
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.improvedCrystallizer.MetaImprovedCrystallizerRecipe;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartInventoryTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAETileWithCache;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IConsumeAspect;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IEssenceDrain;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

import thaumcraft.api.aspects.Aspect;

/**
 * Crystallizer tile holding aspects, upgrades and recipes, with an AE node and a local item cache
 * limited by config values.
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
     * Fields marked Sync2Client with CONTAINER are sent to clients that have the container open.
     */
    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private boolean canProduce = false;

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

    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private float liquidDiscount = 0;

    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private float aspectDiscount = 0;

    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private boolean enchantedLens = false;

    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private float speedBoost = 0;

    @Sync2Client(
            syncType = SyncType.CONTAINER
    )
    private final FastAspectList aspectMap = new FastAspectList();
    /**
     * The inventory gets this tile as owner at construction.
     */
    private final InventoryImprovedCrystallizer inventory = new InventoryImprovedCrystallizer(this);
    private final int tickRate = MetaAdvancedTC.MetaImprovedCrystallizer.packetTickRate;
    private final int craftTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.craftTickRate;
    /**
     * Recipes and upgrades are keyed by Integer; the getters hand out the live maps, so callers
     * change tile state directly.
     */
    private final Object2ReferenceMap<Integer, MetaImprovedCrystallizerRecipe> recipes = new Object2ReferenceOpenHashMap<>();
    private final Object2ReferenceMap<Integer, MetaBaseUpgrade> upgrades = new Object2ReferenceOpenHashMap<>();
    private final double aspectLimit = MetaAdvancedTC.MetaImprovedCrystallizer.aspectLimit;
    private final int craftTime = MetaAdvancedTC.MetaImprovedCrystallizer.craftTime;
    private final double aspectDrainLimit = MetaAdvancedTC.MetaImprovedCrystallizer.aspectDrainLimit;
    private final double aspectDrainSpeed = MetaAdvancedTC.MetaImprovedCrystallizer.aspectDrainSpeed;
    private final int aspectHandleRange = MetaAdvancedTC.MetaImprovedCrystallizer.aspectHandleRange;
    private final int aspectDrainTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.aspectDrainTickRate;
    /**
     * Only primal aspects may be drained; the array is built once per tile and returned without
     * copying.
     */
    private final Aspect[] allowedAspectsToDrain = Aspect.getPrimalAspects().toArray(new Aspect[0]);
    private final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", new ItemStack(Blocks.field_150349_c), true);
    private final List<ItemStack> cacheItemsStack = new ArrayList<>();
    /**
     * Maps each AE stack to a long count; getAECacheBufferLimit gives the cap taken from config.
     */
    private final Object2LongOpenHashMap<IAEItemStack> AECache = new Object2LongOpenHashMap<>();
    private final BaseActionSource source = new MachineSource(this);
    private final int dropFromCacheToInventoryTickRate = MetaAdvancedTC.MetaImprovedCrystallizer.dropFromCacheToInventoryTickRate;
    private final long AECacheBufferLimit = MetaAdvancedTC.MetaImprovedCrystallizer.aeCacheBufferLimit;
    /**
     * REQUIRE_CHANNEL makes the node use an AE channel before it works on the grid.
     */
    public MetaTileImprovedCrystallizer() {
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }
    @Override
    public void func_145845_h() {
        // Base tile logic runs first on every tick.
        super.func_145845_h();
        Invoke.server(() -> {

        });
    }

    @Override
    public void writeCustomNBT(final NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        Invoke.server(() -> {
        });

    }

    @Override
    public void readCustomNBT(final NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        Invoke.server(() -> {
        });

    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The AE node is released after the base tile is invalidated.
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
        // Validated crystallizers join the same AE list in the tick handler as the nozzles.
        TickHandler.getIFuckAES().add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // The proxy is told of chunk unloads so the node is removed from the grid without the tile
        // being broken.
        getProxy().onChunkUnload();
    }

    @Override
    public Container getContainer(final EntityPlayer player) {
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
        // SMART cable type is reported for every side.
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
        // The live list is returned; callers add and remove buffered stacks in it directly.
        return cacheItemsStack;
    }

    @Override
    public Object2LongOpenHashMap<IAEItemStack> getAECache() {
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
