/*
 * Runs the main block of the greenhouse multiblock as a Botania mana pool that makes its own mana.
 * On the server each tick it re-reads its slots after a change, drains essentia into aspectMap,
 * advances a produce cycle in which the adapter works the flowers, and pushes manaBuffer out to
 * nearby mana receivers. Slot writes set itemUpdateFlag, which updateItems clears; updateItems
 * fills in adapter and canProduceFlag, and produce depends on both. Mana changes go through
 * updateTile, which flags a packet for clients, and the custom NBT methods save and restore the
 * cycle, boosts, buffer and aspects.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.greenHouse;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.gui.advGreenHouse.GuiAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.client.render.greenHouse.RenderMetaAdvGreenHouseTile;
import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.MetaContainerAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.container.advGreenHouse.inventory.InventoryAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse.ProduceUpgradeService;
import su.ixneren.ar1ls.tcaddon.common.item.upgrade.greenHouse.ProduceUpgradeService.UpgradeTypes;
import su.ixneren.ar1ls.tcaddon.common.network.S2CManaTransferParticle;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaBaseUpgrade;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating.Adapter;
import su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating.MetaFlowerTypeEnum;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartInventoryTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC.MetaAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveProgressBar;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.botania.IHaveManaBuffer;
import su.ixneren.ar1ls.tcaddon.interfaces.botania.IManaMerger;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.IHaveBlockBefore;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IEssenceDrain;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;
import su.ixneren.metabotania.common.interfaces.IDoubleManaReceiver;

import thaumcraft.api.aspects.Aspect;

import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IManaReceiver;
import vazkii.botania.api.mana.IThrottledPacket;
import vazkii.botania.api.mana.ManaNetworkEvent;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;
import vazkii.botania.common.block.ModBlocks;
import vazkii.botania.common.core.handler.ManaNetworkHandler;
import vazkii.botania.common.core.helper.Vector3;

@RegisterTile(name = "advGreenHouse")
@RegisterGeckoTileRender(renderClass = RenderMetaAdvGreenHouseTile.class)
public class MetaTileAdvGreenHouse extends MetaMultipartInventoryTileEntity implements
    IHaveBlockBefore,
    IAnimatable,
    IManaPool,
    IThrottledPacket,
    ISparkAttachable,
    IDoubleManaReceiver,
    ISexGui,
    IManaMerger,
    IEssenceDrain,
    IHaveManaBuffer,
    IHaveProgressBar
{

    private final AnimationFactory factory = new AnimationFactory(this);

    private static final String NBT_TAG_MANA = "manaBuffer";
    private static final String NBT_TAG_MANA_CAP = "manaCap";
    private static final String NBT_TAG_SPEED_BOOST = "speedBoost";
    private static final String NBT_TAG_EFFICIENCY_BOOST = "efficiencyBoost";
    private static final String NBT_TAG_STACK_SIZE_BOOST = "stackSizeBoost";
    private static final String NBT_TAG_PRODUCE_TIME = "produceTime";

    // Inventory
    @Getter private final InventoryAdvGreenHouse inventory = new InventoryAdvGreenHouse(this);

    // Aspect drain variables
    @Getter private final Aspect[] allowedAspectsToDrain = new Aspect[] {
        Aspect.getAspect(MetaAdvGreenHouse.aspectSpeedBoost),
        Aspect.getAspect(MetaAdvGreenHouse.aspectEfficiencyBoost)
    };
    @Getter private final double aspectDrainSpeed = MetaAdvGreenHouse.aspectDrainSpeed;
    @Getter private final int aspectHandleRange = MetaAdvGreenHouse.aspectHandleRange;
    private final int aspectDrainTickRate = MetaAdvGreenHouse.aspectDrainTickRate;
    private final int tickRateDivisorUpdatePacket = MetaAdvGreenHouse.tickRateDivisorUpdatePacket;
    private final int tickRateProduce = MetaAdvGreenHouse.tickRateProduce;
    @Getter private final int progressMaxValue = MetaAdvGreenHouse.defaultProduceTime;
    @Getter private final int aspectEfficiencyCost = MetaAdvGreenHouse.aspectEfficiencyCost;
    @Getter private final int aspectEfficiencyBoostAmplifier = MetaAdvGreenHouse.aspectEfficiencyBoostAmplifier;
    @Getter private final int aspectSpeedCost = MetaAdvGreenHouse.aspectSpeedCost;
    @Getter private final int aspectSpeedBoostAmplifier = MetaAdvGreenHouse.aspectSpeedBoostAmplifier;

    private final int manaShareRadius = MetaAdvGreenHouse.manaShareRadius;
    private final int manaShareSpeed = MetaAdvGreenHouse.manaShareSpeed;
    private final int manaShareTickRate = MetaAdvGreenHouse.manaShareTickRate;
    /**
     * Matched by exact class through getClass, so mana is never pushed into another greenhouse or
     * a nozzle; a nozzle would only forward it to a greenhouse. Subclasses of these classes are
     * not matched.
     */
    private final List<Class<?>> blackListToManaShare = Arrays.asList(MetaTileAdvGreenHouseNozzle.class, MetaTileAdvGreenHouse.class);

    @Sync2Client(syncType = SyncType.CONTAINER)
    @Getter private final FastAspectList aspectMap = new FastAspectList();
    @Getter private final double aspectLimit = MetaAdvGreenHouse.aspectLimit;
    /**
     * Tick count shared by every periodic step in func_145845_h; each step runs when counter is a
     * multiple of its own rate.
     */
    private int counter = 0;

    @Sync2Client(syncType = SyncType.CONTAINER)
    @Getter private double manaBuffer = 0;
    @Getter private double manaCap = MetaAdvGreenHouse.manaCap;

    @Sync2Client(syncType = SyncType.CONTAINER)
    @Getter @Setter private int speedBoost = 0;
    @Sync2Client(syncType = SyncType.CONTAINER)
    @Getter @Setter private int efficiencyBoost = 0;
    @Sync2Client(syncType = SyncType.CONTAINER)
    @Getter @Setter private int stackSizeBoost = 1;
    @Getter @Setter private int smeltBoost = 1;

    @Getter private MetaFlowerTypeEnum adapter;
    @Sync2Client(syncType = SyncType.CONTAINER)
    @Getter @Setter private int progressValue = 0;

    /**
     * Set only by updateItems; while false, produce keeps progressValue at 0.
     */
    @Getter @Setter private boolean canProduceFlag = false;
    /**
     * Starts true so the first server tick reads the slots; slot writes and NBT reads set it
     * again.
     */
    @Getter @Setter private boolean itemUpdateFlag = true;

    @Override
    public void func_145843_s() {
        // Also takes the pool out of Botania's mana network; addIfNeedPoolInManaNetwork puts it
        // back on a later tick unless the tile is invalid.
        super.func_145843_s();
        ManaNetworkEvent.removePool(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Unloading counts as leaving the network too, so an unloaded pool is not offered mana.
        func_145843_s();
    }


    /**
     * Server side: the pool joins the mana network, the slots are read again after a change, and
     * on their own tick rates essentia is drained, a produce step is taken and mana is shared.
     * Changes reach clients at most once every tickRateDivisorUpdatePacket ticks. The counter
     * advances on both sides each tick.
     */
    @Override
    public void func_145845_h() {
        if (counter % tickRateDivisorUpdatePacket == 0) super.func_145845_h();

        Invoke.server(() -> {
            if (field_145850_b.field_72995_K) return;
            addIfNeedPoolInManaNetwork();
            if (itemUpdateFlag) updateItems();
            if (counter % aspectDrainTickRate == 0) drainEssentia();
            if (counter % tickRateProduce == 0) produce();
            if (counter % manaShareTickRate == 0) shareMana();
        });

        updateCounter();

    }

    /**
     * The adapter comes from the adapter upgrade's damage; the stack and smelt upgrades set the
     * flower slot limit and the fuel burnt at once. The greenhouse can produce while the adapter
     * runs one of its flowers.
     */
    private void updateItems() {
        itemUpdateFlag = false;
        final ItemStack adapterUpgrade = inventory.func_70301_a(InventoryAdvGreenHouse.getADAPTER_UPGRADE_SLOT());
        // The adapter upgrade's item damage is used directly as an index into
        // MetaFlowerTypeEnum.values().
        adapter = adapterUpgrade == null ? null : MetaFlowerTypeEnum.values()[adapterUpgrade.func_77960_j()];
        stackSizeBoost = getMaxAmplifier(getUpgrades(UpgradeTypes.STACK), 1);
        smeltBoost = getMaxAmplifier(getUpgrades(UpgradeTypes.SMELT), 1);
        final Adapter flowerAdapter = adapter == null ? null : adapter.getAdapter();
        // Checks the flower slots from 0 through getFLOWER_SLOT_END() inclusive and stops at the
        // first stack the adapter has a recipe for.
        canProduceFlag = flowerAdapter != null && IntStream.rangeClosed(0, InventoryAdvGreenHouse.getFLOWER_SLOT_END())
            .anyMatch(slot -> flowerAdapter.findRecipe(inventory.func_70301_a(slot)) != null);
    }

    /**
     * The produce upgrades of the given type among the four upgrade slots.
     */
    private List<ItemStack> getUpgrades(UpgradeTypes type) {
        return Arrays.stream(InventoryAdvGreenHouse.getUPGRADE_SLOTS())
            .mapToObj(inventory::func_70301_a)
            .filter(stack -> stack != null && ProduceUpgradeService.getTypeProduceUpgrade(stack) == type)
            .collect(Collectors.toList());
    }

    /**
     * One produce step. A cycle of progressMaxValue starts with the speed upgrade's percent, plus
     * aspectSpeedBoostAmplifier when aspectSpeedCost Motus is spent; each step adds tickRateProduce
     * sped up by that percent. At the end of the cycle the efficiency upgrade's percent, plus
     * aspectEfficiencyBoostAmplifier when aspectEfficiencyCost Lucrum is spent, raises the mana,
     * and the adapter burns the flowers' fuel into the buffer. Nothing to produce resets the
     * progress.
     */
    private void produce() {
        if (!canProduceFlag) {
            progressValue = 0;
            return;
        }
        // The speed percent is fixed only when a cycle starts, so Motus is spent at most once per
        // cycle and changing upgrades mid-cycle has no effect until the next one.
        if (progressValue == 0) speedBoost = getMaxAmplifier(getUpgrades(UpgradeTypes.SPEED), 0)
            + (spendAspect(allowedAspectsToDrain[0], aspectSpeedCost) ? aspectSpeedBoostAmplifier : 0);
        // Integer math: with tickRateProduce 20 and speedBoost 50, each step adds 20*150/100 = 30.
        // With progressMaxValue 200 the cycle ends on the seventh step (180 + 30 clamped to 200).
        progressValue = Math.min(progressMaxValue, progressValue + tickRateProduce * (100 + speedBoost) / 100);
        if (progressValue < progressMaxValue) return;

        progressValue = 0;
        // Set before onUpdate, so any produceMana call made from it uses this cycle's efficiency.
        efficiencyBoost = getMaxAmplifier(getUpgrades(UpgradeTypes.EFFICIENCY), 0)
            + (spendAspect(allowedAspectsToDrain[1], aspectEfficiencyCost) ? aspectEfficiencyBoostAmplifier : 0);
        adapter.getAdapter().onUpdate(this);
        updateTile();
    }

    /**
     * Adds mana made by the flowers, raised by the efficiency percent, up to manaCap.
     */
    public void produceMana(double mana) {
        // Example: mana 100 with efficiencyBoost 25 adds 125, and the result is clamped to
        // manaCap.
        manaBuffer = Math.min(manaBuffer + mana * (100 + efficiencyBoost) / 100, manaCap);
    }

    /**
     * Gives the buffer, at most manaShareSpeed to each, to the mana receivers within
     * manaShareRadius that are not full (never more than a spark-attachable one has room for),
     * skipping the blacklisted classes, and shows each transfer to the players around.
     */
    private void shareMana() {
        for (Object object : field_145850_b.field_147482_g) {
            // Stops the loop as soon as the buffer is spent, so later tiles are not checked.
            if (manaBuffer <= 0) return;
            if (!(object instanceof IManaReceiver) || blackListToManaShare.contains(object.getClass())) continue;
            final TileEntity tile = (TileEntity) object;
            final IManaReceiver receiver = (IManaReceiver) object;
            // func_145835_a gives the squared distance from the receiver's centre to this block's
            // centre, so it is compared with the squared radius. With radius 8 the limit is 64,
            // and a receiver 6 blocks away (36) passes.
            if (tile.func_145835_a(field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5) > manaShareRadius * manaShareRadius || receiver.isFull()) continue;

            double amount = Math.min(manaShareSpeed, manaBuffer);
            if (object instanceof ISparkAttachable) amount = Math.min(amount, ((ISparkAttachable) object).getAvailableSpaceForMana());
            // Receivers that take only whole mana get the amount rounded down; a fractional buffer
            // under 1 then gives 0 and is skipped by the next line.
            if (!(object instanceof IDoubleManaReceiver)) amount = Math.floor(amount);
            if (amount <= 0) continue;
            if (object instanceof IDoubleManaReceiver) ((IDoubleManaReceiver) object).receiveMana(amount);
            else receiver.recieveMana((int) amount);
            manaBuffer -= amount;
            new S2CManaTransferParticle(Vector3.fromTileEntity(tile), Vector3.fromTileEntity(this))
                .sendPacketToAllAround(field_145850_b, field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5, MetaAdvancedTC.GeneralSettings.packetUpdateRadius);
            updateTile();
        }
    }

    /**
     * Read with the rest of the tile's state, so the description packet brings it to clients too.
     * Mana and cap are read only when present, so older saves keep the configured cap.
     */
    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        if (nbt.func_74764_b(NBT_TAG_MANA)) manaBuffer = nbt.func_74769_h(NBT_TAG_MANA);
        if (nbt.func_74764_b(NBT_TAG_MANA_CAP)) manaCap = nbt.func_74769_h(NBT_TAG_MANA_CAP);
        // Absent int tags read as 0, which suits these fields; stackSizeBoost is clamped to 1
        // instead.
        speedBoost = nbt.func_74762_e(NBT_TAG_SPEED_BOOST);
        efficiencyBoost = nbt.func_74762_e(NBT_TAG_EFFICIENCY_BOOST);
        stackSizeBoost = Math.max(1, nbt.func_74762_e(NBT_TAG_STACK_SIZE_BOOST));
        progressValue = nbt.func_74762_e(NBT_TAG_PRODUCE_TIME);
        aspectMap.readFromNBT(nbt);
        // Slot-derived fields such as adapter and canProduceFlag are not saved, so the next server
        // tick rebuilds them from the inventory.
        itemUpdateFlag = true;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        // Only the server writes the mana, boosts, progress and aspects; a client-side write
        // carries just what the superclass adds.
        Invoke.server(() -> {
            nbt.func_74780_a(NBT_TAG_MANA, manaBuffer);
            nbt.func_74780_a(NBT_TAG_MANA_CAP, manaCap);
            nbt.func_74768_a(NBT_TAG_SPEED_BOOST, speedBoost);
            nbt.func_74768_a(NBT_TAG_EFFICIENCY_BOOST, efficiencyBoost);
            nbt.func_74768_a(NBT_TAG_STACK_SIZE_BOOST, stackSizeBoost);
            nbt.func_74768_a(NBT_TAG_PRODUCE_TIME, progressValue);
            aspectMap.writeToNBT(nbt);
        });
    }

    /**
     * Returns the highest amplifier found under the upgrade compound, skipping stacks without the
     * amplifier tag, or defaultValue if none is higher. Example: amplifiers 10 and 25 with default
     * 0 give 25; a STACK upgrade with amplifier 0 still leaves the default 1.
     */
    private int getMaxAmplifier(List<ItemStack> upgrades, int defaultValue) {
        int maxAmplifier = defaultValue;
        for (ItemStack upgrade : upgrades) {

            if (!upgrade.field_77990_d.func_74775_l(MetaBaseUpgrade.getTAG_UPGRADE_COMPOUND()).func_74764_b(MetaBaseUpgrade.getTAG_AMPLIFIER())) continue;
            int amplifier = upgrade.field_77990_d.func_74775_l(MetaBaseUpgrade.getTAG_UPGRADE_COMPOUND()).func_74762_e(MetaBaseUpgrade.getTAG_AMPLIFIER());
            if (amplifier > maxAmplifier) {
                maxAmplifier = amplifier;
            }

        }
        return maxAmplifier;
    }

    private void updateTile() {
        // Tells the world that the block at this position changed, passing the block currently
        // there.
        field_145850_b.func_147453_f(
            field_145851_c,
            field_145848_d,
            field_145849_e,
            field_145850_b.func_147439_a(
                field_145851_c,
                field_145848_d,
                field_145849_e
            )
        );
        // Also flags a packet for clients through needSendPacket.
        markDispatchable();
    }


    private void addIfNeedPoolInManaNetwork() {
        // Skips the add if the pool is already in the network or the tile has been invalidated, so
        // an invalidated tile is not added back.
        if (ManaNetworkHandler.instance.isPoolIn(this) || func_145837_r()) return;
        ManaNetworkEvent.addPool(this);
    }

    private void updateCounter() {
        counter++;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        // The flag is set on every removal, including ones that take nothing, so the next server
        // tick re-reads the slots.
        itemUpdateFlag = true;
        return super.func_70298_a(slot, amount);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        super.func_70299_a(slot, stack);
        itemUpdateFlag = true;
    }

    public void markDispatchable() {
        needSendPacket = true;
    }

    @Override
    public boolean isOutputtingPower() {
        return true;
    }

    @Override
    public boolean isFull() {
        Block blockManaVoid = field_145850_b.func_147439_a(field_145851_c, field_145848_d - 1, field_145849_e);
        // Never reports full while a mana void sits directly below, so mana keeps being offered
        // and can pass into the void; otherwise it is full once the buffer reaches manaCap.
        return blockManaVoid != ModBlocks.manaVoid && manaBuffer >= manaCap;
    }

    @Override
    public void recieveMana(int manaInput) {
        // Clamps to manaCap, so mana beyond the free space is dropped rather than refused.
        manaBuffer = Math.min(manaBuffer + manaInput, manaCap);
        updateTile();
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        // Mana bursts do not deliver into this pool; mana arrives only through the receive
        // methods.
        return false;
    }

    @Override
    public int getCurrentMana() {
        // Clamps the double buffer to Integer.MAX_VALUE before the cast, so a large buffer cannot
        // wrap to a negative value.
        return (int) Math.min(manaBuffer, Integer.MAX_VALUE);
    }

    @Override
    public boolean canAttachSpark(ItemStack itemStack) {
        return true;
    }

    @Override
    public void attachSpark(ISparkEntity sparkEntity) {

    }

    @Override
    public int getAvailableSpaceForMana() {
        // Space is manaCap minus the exact double buffer, clamped to the int range and truncated
        // by the cast.
        return (int) Math.min(manaCap - getCurrentlyMana(), Integer.MAX_VALUE);
    }

    @Override
    public ISparkEntity getAttachedSpark() {
        // Searches only the one-block space directly above the pool.
        List<ISparkEntity> sparks = field_145850_b.func_72872_a(ISparkEntity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 2, field_145849_e + 1));
        // Returns null unless exactly one spark is found there, including when two or more
        // overlap.
        return sparks.size() == 1 ? sparks.get(0) : null;
    }

    @Override
    public boolean areIncomingTranfersDone() {
        return false;
    }

    @Override
    public void receiveMana(double manaInput) {
        // Same clamp to manaCap as the int variant, without truncating the input.
        manaBuffer = Math.min(manaBuffer + manaInput, manaCap);
        updateTile();
    }

    @Override
    public double getCurrentlyMana() {
        return manaBuffer;
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        return new MetaContainerAdvGreenHouse(player.field_71071_by, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiAdvGreenHouse(player.field_71071_by, this);
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps the animated model rendered even when the block's own bounds are
        // off screen.
        return INFINITE_EXTENT_AABB;
    }

}
