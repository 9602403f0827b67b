/*
 * A furnace tile that smelts items from its input slots on a tick schedule, spends Motus and
 * Lucrum held in aspectMap to shorten smelts and multiply their output, and offers its output
 * slots to an AE2 network. Each server update reads heat from bellows two blocks away, checks
 * whether any input has a furnace result, advances the cook timer and calls smelt. smelt writes
 * into the output slots and pushes whatever does not fit into cacheList. While that cache is not
 * empty no new smelt starts, and the cache is pushed back into the output slots after an item is
 * taken out through this tile's removal method, which raises addedFlag. Inventory calls are
 * forwarded to InventoryHellFurnace, and state is saved to NBT with the cache, aspect and AE parts
 * wrapped in Invoke.server.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.hellFurnace;

import appeng.api.networking.GridFlags;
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.gui.advHellFurnace.GuiAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.client.render.advHellFurnace.RenderGeckoMetaAdvHellTile;
import su.ixneren.ar1ls.tcaddon.common.block.advHellFurnace.MetaBlockAdvHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.MetaContainerHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.container.advHellFurnace.inventory.InventoryHellFurnace;
import su.ixneren.ar1ls.tcaddon.common.event.TickHandler;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.advHellFurnace.MetaStackSmeltUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.common.tile.bellow.MetaTileAdvancedBellow;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.ae.IAETileWithCache;
import su.ixneren.ar1ls.tcaddon.interfaces.buffer.IItemBuffer;
import su.ixneren.ar1ls.tcaddon.interfaces.mixin.IAdvancedBellow;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IEssenceDrain;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.tiles.TileBellows;

@RegisterGeckoTileRender(renderClass = RenderGeckoMetaAdvHellTile.class)
@RegisterTile(name = "advHell")
public class MetaTileAdvHellFurnace extends MetaTCTileEntity implements IAdvancedBellow, IAnimatable, ISexGui,
    IAETileWithCache, IItemBuffer, IEssenceDrain {

    /**
     * GeckoLib animation factory returned by getFactory; registerControllers adds no controllers
     * to it.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    private static final String NBT_TAG_COOK_TIME = "furnaceCookTime";
    private static final String NBT_TAG_MAX_COOK_TIME = "furnaceMaxCookTime";
    private static final String NBT_TAG_SPEEDY_TIME = "speedyTime";

    /**
     * Side index from 2 to 5 chosen by getFacing, or set through setFacingMeta, and saved under
     * "metaFacing".
     */
    private byte facingMeta = 0;

    /**
     * Progress toward furnaceMaxCookTime. When both are zero no smelt is under way, so the next
     * smelt step picks a new max time and may spend Motus.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private int furnaceCookTime = 0;
    @Sync2Client(syncType = SyncType.CONTAINER)
    private int furnaceMaxCookTime = 0;
    /**
     * Heat, recomputed from the bellows count on each smelt check. For example, with heatAmplifier
     * 10, three plain bellows and maxHeat 100 it becomes min(100, 30) = 30.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private int speedyTime = 0;
    /**
     * -5 marks a facing that has not been computed yet; getFacing replaces it with -1, 0 or 1.
     */
    private int facingX = -5;

    public int facingZ = -5;
    /**
     * Result of the last canSmelt, kept between the checks that run every tickCanSmeltRate ticks.
     */
    private boolean cookedFlag;
    /**
     * Starts true, so a cache loaded from NBT is tried once without waiting for an item to be
     * taken out.
     */
    private boolean addedFlag = true;
    /**
     * Tick count that drives every rate below through a modulo, so each of those rates must be
     * positive; counter % 0 throws ArithmeticException.
     */
    private int counter = 0;

    /**
     * Config values are copied when the tile is constructed, so a tile already built keeps the
     * values it was made with.
     */
    private final int tickCanSmeltRate = MetaAdvancedTC.MetaAdvHellFurnace.canSmeltTickRate;
    private final int tickEssentiaRate = MetaAdvancedTC.MetaAdvHellFurnace.aspectTickRate;
    private final int tickSmeltRate = MetaAdvancedTC.MetaAdvHellFurnace.smeltTickRate;
    private final int aspectHandleRange = MetaAdvancedTC.MetaAdvHellFurnace.aspectHandlerRange;
    private final double aspectDrainSpeed = MetaAdvancedTC.MetaAdvHellFurnace.aspectDrainSpeed;
    private final double aspectLimit = MetaAdvancedTC.MetaAdvHellFurnace.aspectLimit;
    private final int lucrumCount = MetaAdvancedTC.MetaAdvHellFurnace.getAspectAmountToLootBoost;
    private final int motusCount = MetaAdvancedTC.MetaAdvHellFurnace.aspectAmountToSpeedBoost;
    private final int fortuneAmplifier = MetaAdvancedTC.MetaAdvHellFurnace.fortuneAmplifier;
    private final int speedDefaultTime = MetaAdvancedTC.MetaAdvHellFurnace.speedDefaultTime;
    private final int speedBoostTime = MetaAdvancedTC.MetaAdvHellFurnace.speedBoostTime;
    private final int maxHeat = MetaAdvancedTC.MetaAdvHellFurnace.maxHeat;
    private final int heatAmplifier = MetaAdvancedTC.MetaAdvHellFurnace.heatAmplifier;
    private final float lowerHeatBound = MetaAdvancedTC.MetaAdvHellFurnace.lowerHeatBound;
    private final int cacheToInventoryTickRate = MetaAdvancedTC.MetaAdvHellFurnace.cacheToInventoryTickRate;
    /**
     * Stored for IAETileWithCache through getAEFuckInit and setAEFuckInit; it starts false, and
     * this class only holds it.
     */
    private boolean AEFuckInit = false;
    @Sync2Client(syncType = SyncType.CONTAINER)
    private final FastAspectList aspectMap = new FastAspectList();
    private final InventoryHellFurnace inventoryHellFurnace = new InventoryHellFurnace(this);
    /**
     * Order matters: index 0 (Motus) is spent for speed in the update and index 1 (Lucrum) for
     * extra output in smelt.
     */
    private final Aspect[] allowedAspectsToDrain = {
        Aspect.getAspect("motus"), Aspect.getAspect("lucrum")
    };
    /**
     * Proxy node for the AE grid. AE2 dispatches the WORLD_NBT_READ/WRITE tile events below only
     * on its own tiles, so its NBT is saved and loaded through readCustomNBT/writeCustomNBT.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(Blocks.field_150349_c),
        true
    );
    /**
     * Names this tile as the acting machine for AE operations, returned by getSource.
     */
    private final BaseActionSource source = new MachineSource(this);
    private final long AECacheBufferLimit = MetaAdvancedTC.MetaAdvHellFurnace.aeCacheBufferLimit;
    /**
     * Smelt output that did not fit into the output slots. It blocks new smelts until it is empty
     * and is saved to NBT on the server.
     */
    private final List<ItemStack> cacheList = new ArrayList<>();
    /**
     * The output slots, 27 to 53; the nozzle hands the same slots to the ME network.
     */
    static final int[] OUTPUT_SLOTS = IntStream
        .rangeClosed(InventoryHellFurnace.getINPUT_SLOT_END() + 1, InventoryHellFurnace.getOUTPUT_SLOT_END())
        .toArray();
    /**
     * AE cache of item amounts keyed by IAEItemStack, bounded by AECacheBufferLimit and handed out
     * through getAECache.
     */
    private final Object2LongOpenHashMap<IAEItemStack> cacheMap = new Object2LongOpenHashMap<>();

    /**
     * The grid node needs an ME channel before it can join the network.
     */
    public MetaTileAdvHellFurnace() {
        this.getProxy()
            .setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    public void func_145845_h() {
        // The facing is computed on the first update on either side, since this check runs outside
        // the server-only block.
        if (this.facingX == -5) getFacing();

        Invoke.server(() -> {
            // The lambda also returns early on a client world, so counter and all smelting advance
            // only on the server.
            if (field_145850_b.field_72995_K) return;
            counter++;
            if (counter % tickEssentiaRate == 0) drainEssentia();
            // Heat and the smelt check are refreshed on their own rate; a smelt in progress is
            // dropped when nothing can be smelted any more.
            if (counter % tickCanSmeltRate == 0) {
                // Bellows count times heatAmplifier, capped at maxHeat; this heat only matters for
                // the Lucrum threshold in smelt.
                speedyTime = Math.min(maxHeat, heatAmplifier * metaMods$getAdvancedBellows());
                cookedFlag = canSmelt();
                // Clearing both timers drops the progress of a smelt that lost its input, so a
                // later smelt starts from zero and chooses its time again.
                if (!cookedFlag) furnaceCookTime = furnaceMaxCookTime = 0;
            }
            if (cookedFlag && counter % tickSmeltRate == 0) {
                // Motus is spent when a smelt starts and makes it take speedBoostTime.
                if (furnaceMaxCookTime == 0)
                    furnaceMaxCookTime = spendAspect(allowedAspectsToDrain[0], motusCount) ? speedBoostTime : speedDefaultTime;
                // Progress moves tickSmeltRate at a time. With rate 5 and speedDefaultTime 200 the
                // smelt fires after 40 steps, or 200 ticks.
                furnaceCookTime += tickSmeltRate;
                // Using >= lets a max time that is not a multiple of tickSmeltRate finish on the
                // step that passes it.
                if (furnaceCookTime >= furnaceMaxCookTime) {
                    smelt();
                    furnaceCookTime = furnaceMaxCookTime = 0;
                    // Re-checked at once, so the next smelt need not wait for the next
                    // tickCanSmeltRate check, and stops at once if smelt filled the cache.
                    cookedFlag = canSmelt();
                }
            }
            // The cache goes back into the output slots only after something was taken out.
            if (addedFlag && counter % cacheToInventoryTickRate == 0 && !cacheList.isEmpty()) {
                // Cleared before the pass, so a later removal from the slots is needed before the
                // cache is tried again.
                addedFlag = false;
                // Each cached stack's size is set to the amount left after insertion. Stacks that
                // went in fully are removed, and partly inserted ones stay with their smaller
                // size.
                cacheList.removeIf(stack -> (stack.field_77994_a = inventoryHellFurnace.insertItemStackIntoSlots(OUTPUT_SLOTS, stack)) <= 0);
            }
        });
    }

    /**
     * Smelting waits while the cache holds overflow, and needs an input with a furnace result.
     */
    private boolean canSmelt() {
        return cacheList.isEmpty() && getSmeltableSlot() >= 0;
    }

    /**
     * Returns the first input slot, from 0 to the input end inclusive, whose stack has a furnace
     * result, or -1 when none does.
     */
    private int getSmeltableSlot() {
        for (int slot = 0; slot <= InventoryHellFurnace.getINPUT_SLOT_END(); slot++) {
            ItemStack stack = inventoryHellFurnace.func_70301_a(slot);
            if (stack != null && FurnaceRecipes.func_77602_a().func_151395_a(stack) != null) return slot;
        }
        return -1;
    }

    /**
     * Smelts one item of the first smeltable input, or its whole stack with the stack-smelt
     * upgrade. With heat of at least maxHeat * lowerHeatBound, Lucrum multiplies the output by
     * fortuneAmplifier. What does not fit into the output slots goes to the cache.
     */
    private void smelt() {
        // The slot is found again because the inventory may have changed since canSmelt; with no
        // smeltable input, nothing is consumed.
        int slot = getSmeltableSlot();
        if (slot < 0) return;
        ItemStack input = inventoryHellFurnace.func_70301_a(slot);
        ItemStack upgrade = inventoryHellFurnace.func_70301_a(InventoryHellFurnace.getUPGRADE_SLOT_ID());
        // The whole input stack is taken with the upgrade, otherwise one item. For example, 16
        // ores with the upgrade give amount 16.
        int amount = upgrade != null && upgrade.func_77973_b() instanceof MetaStackSmeltUpgrade ? input.field_77994_a : 1;
        // The copy keeps the multiply below from changing the stack held by the recipe table.
        ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(input).func_77946_l();
        // This goes straight to the inventory, not through this tile's removal method, so smelting
        // its own input does not raise addedFlag.
        inventoryHellFurnace.func_70298_a(slot, amount);
        // For example, with maxHeat 100 and lowerHeatBound 0.8 the heat must be at least 80. If
        // Lucrum is spent, fortuneAmplifier 2 turns 16 into 32.
        if (speedyTime >= maxHeat * lowerHeatBound && spendAspect(allowedAspectsToDrain[1], lucrumCount))
            amount *= fortuneAmplifier;
        // The recipe's own count is multiplied too, so a recipe giving 2 per item with amount 32
        // yields 64.
        result.field_77994_a *= amount;
        // insertItemStackIntoSlots returns the amount left over, which becomes the stack's size
        // before the overflow check.
        result.field_77994_a = inventoryHellFurnace.insertItemStackIntoSlots(OUTPUT_SLOTS, result);
        if (result.field_77994_a > 0) addToCacheItems(result);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        // Inventory, timers and facing are read outside Invoke.server; the AE cache, overflow
        // cache, aspects and proxy are read inside it.
        super.readCustomNBT(nbt);
        inventoryHellFurnace.readInventory(nbt);
        furnaceCookTime = nbt.func_74762_e(NBT_TAG_COOK_TIME);
        furnaceMaxCookTime = nbt.func_74762_e(NBT_TAG_MAX_COOK_TIME);
        speedyTime = nbt.func_74762_e(NBT_TAG_SPEEDY_TIME);
        Invoke.server(() -> {
            readAECacheToNBT(nbt);
            readCacheItemsFromNBT(nbt);
            aspectMap.readFromNBT(nbt);
            getProxy().readFromNBT(nbt);
        });
        facingMeta = nbt.func_74771_c("metaFacing");
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        // Writes the same keys that readCustomNBT reads, keeping the same split between the plain
        // part and the part in Invoke.server.
        super.writeCustomNBT(nbt);
        inventoryHellFurnace.writeInventory(nbt);
        nbt.func_74768_a(NBT_TAG_COOK_TIME, furnaceCookTime);
        nbt.func_74768_a(NBT_TAG_MAX_COOK_TIME, furnaceMaxCookTime);
        nbt.func_74768_a(NBT_TAG_SPEEDY_TIME, speedyTime);
        Invoke.server(() -> {
            writeAECacheToNBT(nbt);
            writeCacheItemsToNBT(nbt);
            aspectMap.writeToNBT(nbt);
            getProxy().writeToNBT(nbt);
        });
        nbt.func_74774_a("metaFacing", facingMeta);
    }

    private int getScaledHeatValue() {
        return Math.min(maxHeat, speedBoostTime);
    }

    /**
     * Looks for an adjacent MetaBlockAdvHellFurnace with metadata 10, checking -X, +X and -Z in
     * that order. If none of those match, it falls back to +Z without checking, so exactly one
     * axis ends up non-zero.
     */
    public void getFacing() {
        facingX = 0;
        facingZ = 0;
        if (field_145850_b.func_147439_a(field_145851_c - 1, field_145848_d, field_145849_e)
            instanceof MetaBlockAdvHellFurnace
            && field_145850_b.func_72805_g(field_145851_c - 1, field_145848_d, field_145849_e) == 10) {
            facingX = -1;
        } else if (field_145850_b.func_147439_a(field_145851_c + 1, field_145848_d, field_145849_e)
            instanceof MetaBlockAdvHellFurnace
            && field_145850_b.func_72805_g(field_145851_c + 1, field_145848_d, field_145849_e) == 10) {
                facingX = 1;
            } else if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e - 1)
                instanceof MetaBlockAdvHellFurnace
                && field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e - 1) == 10) {
                    facingZ = -1;
                } else {
                    facingZ = 1;
                }
        // The facing kept (saved as "metaFacing", read by the renderer) is the nozzle's side.
        facingMeta = (byte) (facingX < 0 ? 4 : facingX > 0 ? 5 : facingZ < 0 ? 2 : 3);
    }

    @Override
    public int metaMods$getAdvancedBellows() {
        int bellows = 0;
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            if (dir == ForgeDirection.UP) continue;
            int xx = field_145851_c + dir.offsetX * 2;
            int yy = field_145848_d + dir.offsetY * 2;
            int zz = field_145849_e + dir.offsetZ * 2;
            TileEntity tile = field_145850_b.func_147438_o(xx, yy, zz);
            // A bellows counts only if its orientation ordinal is the direction pointing back at
            // this furnace and it is not redstone-powered.
            if (tile instanceof TileBellows
                && ((TileBellows) tile).orientation == dir.getOpposite()
                    .ordinal()
                && !this.field_145850_b.func_72864_z(xx, yy, zz)) {
                bellows++;
            }
            if (tile instanceof MetaTileAdvancedBellow
                && ((MetaTileAdvancedBellow) tile).orientation == dir.getOpposite()
                    .ordinal()
                && !this.field_145850_b.func_72864_z(xx, yy, zz)) {
                bellows += MetaAdvancedTC.BellowSettings.advBellowBoostHellFurnace;
            }
        }

        return bellows;
    }

    /**
     * All sided-inventory calls below are forwarded to inventoryHellFurnace, so slot rules live
     * there; the only added behaviour is addedFlag in the removal method.
     */
    @Override
    public int[] func_94128_d(int side) {
        return inventoryHellFurnace.func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return inventoryHellFurnace.func_102007_a(slot, stack, side);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return inventoryHellFurnace.func_102008_b(slot, stack, side);
    }

    @Override
    public int func_70302_i_() {
        return inventoryHellFurnace.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return inventoryHellFurnace.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        // Any removal, from a player, a hopper or the AE nozzle, lets the update try to move
        // cacheList back into the output slots.
        addedFlag = true;
        return inventoryHellFurnace.func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return inventoryHellFurnace.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventoryHellFurnace.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        return inventoryHellFurnace.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return inventoryHellFurnace.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return inventoryHellFurnace.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return inventoryHellFurnace.func_70300_a(entityPlayer);
    }

    /**
     * Opening and closing the inventory need no extra handling here.
     */
    public void func_70295_k_() {}

    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return inventoryHellFurnace.func_94041_b(slot, stack);
    }

    /**
     * No controllers are registered, so GeckoLib plays no animation for this tile.
     */
    @Override
    public void registerControllers(AnimationData animationData) {}

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite render box keeps the renderer drawing the model even when the block's own
        // bounds are out of view.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        // The server-side container and the client GUI below both wrap the player's inventory
        // together with this tile.
        return new MetaContainerHellFurnace(player.field_71071_by, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiAdvHellFurnace(player.field_71071_by, this);
    }

    @Override
    public IGridNode getActionableNode() {
        // The same proxy node is used as the actionable node and as the grid node for every side.
        return getProxy().getNode();
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    /**
     * Grid changes need no handling here; the node state is read from the proxy when needed.
     */
    @Override
    public void gridChanged() {}

    @Override
    public IGridNode getGridNode(ForgeDirection forgeDirection) {
        return getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgeDirection) {
        // SMART cable connection type on every side.
        return AECableType.SMART;
    }

    @Override
    public void securityBreak() {}

    @Override
    public boolean getAEFuckInit() {
        return AEFuckInit;
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The proxy is invalidated along with the tile so the grid drops its node.
        gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy is validated first, then the tile is added to the list from
        // TickHandler.getIFuckAES.
        gridProxy.validate();
        TickHandler.getIFuckAES()
            .add(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // The proxy is told about the chunk unload as well.
        gridProxy.onChunkUnload();
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(NBTTagCompound data) {
        getProxy().readFromNBT(data);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(NBTTagCompound data) {
        getProxy().writeToNBT(data);
    }

    @Override
    public List<ItemStack> getCacheItemsStack() {
        // The live list is returned, so changes made by a caller act directly on the tile's
        // overflow cache.
        return cacheList;
    }

    @Override
    public Object2LongOpenHashMap<IAEItemStack> getAECache() {
        // The live map is returned, not a copy.
        return cacheMap;
    }

    /**
     * Key names are exposed so other code can read the same NBT entries.
     */
    public static String getNBT_TAG_COOK_TIME() {
        return NBT_TAG_COOK_TIME;
    }

    public static String getNBT_TAG_MAX_COOK_TIME() {
        return NBT_TAG_MAX_COOK_TIME;
    }

    public static String getNBT_TAG_SPEEDY_TIME() {
        return NBT_TAG_SPEEDY_TIME;
    }

    /**
     * Setters below write straight into the fields with no range check; the synced fields reach
     * the client through their annotations.
     */
    public byte getFacingMeta() {
        return facingMeta;
    }

    public void setFacingMeta(byte facingMeta) {
        this.facingMeta = facingMeta;
    }

    public int getFurnaceCookTime() {
        return furnaceCookTime;
    }

    public void setFurnaceCookTime(int furnaceCookTime) {
        this.furnaceCookTime = furnaceCookTime;
    }

    public int getFurnaceMaxCookTime() {
        return furnaceMaxCookTime;
    }

    public void setFurnaceMaxCookTime(int furnaceMaxCookTime) {
        this.furnaceMaxCookTime = furnaceMaxCookTime;
    }

    public int getSpeedyTime() {
        return speedyTime;
    }

    public void setSpeedyTime(int speedyTime) {
        this.speedyTime = speedyTime;
    }

    @Override
    public int getAspectHandleRange() {
        return aspectHandleRange;
    }

    @Override
    public double getAspectDrainSpeed() {
        return aspectDrainSpeed;
    }

    @Override
    public double getAspectLimit() {
        return aspectLimit;
    }

    public int getMaxHeat() {
        return maxHeat;
    }

    @Override
    public void setAEFuckInit(boolean AEFuckInit) {
        this.AEFuckInit = AEFuckInit;
    }

    @Override
    public FastAspectList getAspectMap() {
        return aspectMap;
    }

    public InventoryHellFurnace getInventoryHellFurnace() {
        return inventoryHellFurnace;
    }

    @Override
    public Aspect[] getAllowedAspectsToDrain() {
        return allowedAspectsToDrain;
    }

    /**
     * Returns the same proxy as getProxy.
     */
    public AENetworkProxy getGridProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }

    @Override
    public long getAECacheBufferLimit() {
        return AECacheBufferLimit;
    }

    /**
     * Returns the same list as getCacheItemsStack.
     */
    public List<ItemStack> getCacheList() {
        return cacheList;
    }

    public Object2LongOpenHashMap<IAEItemStack> getCacheMap() {
        return cacheMap;
    }
}
