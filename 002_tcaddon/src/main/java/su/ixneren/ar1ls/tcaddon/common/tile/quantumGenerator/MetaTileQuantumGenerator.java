/*
 * Runs the core of a multipart IC2 generator. Each server tick it adds generatingEnergy to storage
 * up to the maximum, charges electric items in its inventory on one period, and flags a full
 * resync on another. Its nozzle tiles forward energy-net calls into it, and the drop in storage
 * between updates is reported as lastOutputEnergy. generatingEnergy and the recipe name are set
 * from outside through the IGenerateEnergy and IHaveRecipeName setters; the recipe name also
 * chooses the model and is synced to clients.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.client.gui.quantumGenerator.GuiMetaQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.client.render.metaQuantumGenerator.RenderMetaQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator.MetaContainerQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.container.quantumGenerator.inventory.InventoryQuantumGenerator;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaICMultiPartTileEntity;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IMultiModel;
import su.ixneren.ar1ls.tcaddon.interfaces.ISexGui;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.IHaveRecipeName;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.ic.IGenerateEnergy;
import su.ixneren.lib.reflection.annotation.RegisterGeckoTileRender;
import su.ixneren.lib.reflection.annotation.RegisterTile;
import su.ixneren.lib.reflection.annotation.Sync2Client;
import su.ixneren.lib.reflection.objects.SyncType;

@RegisterTile(name = "metaQuantumGenerator")
@RegisterGeckoTileRender(renderClass = RenderMetaQuantumGenerator.class)
public class MetaTileQuantumGenerator extends MetaICMultiPartTileEntity implements ISexGui, IGenerateEnergy, IHaveRecipeName, IAnimatable, IMultiModel {
    private static final String NBT_TAG_GENERATING = "generating";
    /**
     * Energy added to storage per update, set through setGeneratingEnergy and kept in NBT under
     * generating.
     */
    private double generatingEnergy;

    @Sync2Client(syncType = SyncType.TILE)
    private String recipeMultipartName;

    /**
     * These per-tile periods and the flag start from the QGenSettings config and can be changed by
     * the setters. writeCustomNBT here does not store them.
     */
    private int chargeTickRate = MetaAdvancedTC.QGenSettings.chargeTickRate;
    private int packetsTickRate = MetaAdvancedTC.QGenSettings.packetsTickRate;
    private boolean ignoreChargeLimit = MetaAdvancedTC.QGenSettings.ignoreChargeLimit;
    private int packetsTickRateAllSync = MetaAdvancedTC.QGenSettings.packetsTickRateAllSync;

    /**
     * Marked to sync to clients through the container.
     */
    @Sync2Client(syncType = SyncType.CONTAINER)
    private double storage;

    @Sync2Client(syncType = SyncType.CONTAINER)
    private double lastOutputEnergy;

    /**
     * The world tick of the last update and the storage it left, to measure the energy given out
     * since (to the energy net and the charged items).
     */
    private long lastUpdateTick = -1;
    private double storageAfterUpdate;

    private final AnimationFactory factory = new AnimationFactory(this);
    private final InventoryQuantumGenerator inventory;

    public MetaTileQuantumGenerator() {
        inventory = new InventoryQuantumGenerator(this);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        Invoke.server(() -> {
            // The IC2 join adds the tile to the world's tile list a second time, so the work is
            // done once per world tick.
            if (field_145850_b.field_72995_K || lastUpdateTick == field_145850_b.func_82737_E()) return;
            lastUpdateTick = field_145850_b.func_82737_E();
            // The drop in storage from the end of the previous update to now, which is what was
            // drawn between updates. For example, 1000 left last tick and 700 now gives 300. A
            // rise, as on the first update after load with storageAfterUpdate still at 0, clamps
            // to 0.
            lastOutputEnergy = Math.max(0, storageAfterUpdate - getStorage());
            // Generation is capped at the maximum. For example, max 10000, storage 9950 and 100
            // generated give 10000.
            if (getStorage() < getMaxStorage()) setStorage(Math.min(getMaxStorage(), getStorage() + generatingEnergy));
            // Both periods run off world time, so every generator with the same rate acts on the
            // same ticks. A rate of zero would throw ArithmeticException from the modulo.
            if (lastUpdateTick % chargeTickRate == 0) chargeItems();
            if (lastUpdateTick % packetsTickRateAllSync == 0) needSendPacket = true;
            // This is recorded after charging, so energy put into items this tick is not counted
            // as output on the next update.
            storageAfterUpdate = getStorage();
        });
    }

    /**
     * Charges the items in the charge slots from the storage, at any tier.
     */
    private void chargeItems() {
        // Stops early once storage is empty. Each charge call may take up to the whole remaining
        // storage.
        for (int slot = 0; slot < inventory.func_70302_i_() && getStorage() > 0; slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            if (stack != null) {
                // The call is not simulated, so the returned amount has already gone into the item
                // and is taken off storage. ignoreChargeLimit is passed as the transfer-limit
                // override.
                setStorage(getStorage() - ElectricItem.manager.charge(stack, getStorage(), getSourceTier(), ignoreChargeLimit, false));
            }
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        generatingEnergy = nbt.func_74769_h(NBT_TAG_GENERATING);

        readFromNBTRecipeMultipart(nbt);

        inventory.readInventory(nbt);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74780_a(NBT_TAG_GENERATING, generatingEnergy);

        writeToNBTRecipeMultipart(nbt);

        inventory.writeInventory(nbt);
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        return new MetaContainerQuantumGenerator(player.field_71071_by, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getGui(EntityPlayer player) {
        return new GuiMetaQuantumGenerator(player.field_71071_by, this);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
                new AnimationController<>(this, "controller", 0, this::predicate)
        );
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Plays one looping idle animation at all times.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        // An infinite box, so the renderer never culls this tile by its bounds.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
    }

    @Override
    public boolean needSynchronize() {
        return true;
    }

    @Override
    public Object getModelKey() {
        // The recipe name selects the model, so generators built from different recipes can draw
        // differently.
        return getRecipeMultipartName();
    }

    @Override
    public void setGeneratingEnergy(double generatingEnergy) {
        this.generatingEnergy = generatingEnergy;
    }

    @Override
    public void setRecipeMultipartName(String recipeMultipartName) {
        this.recipeMultipartName = recipeMultipartName;
    }

    public void setChargeTickRate(int chargeTickRate) {
        this.chargeTickRate = chargeTickRate;
    }

    public void setPacketsTickRate(int packetsTickRate) {
        this.packetsTickRate = packetsTickRate;
    }

    public void setIgnoreChargeLimit(boolean ignoreChargeLimit) {
        this.ignoreChargeLimit = ignoreChargeLimit;
    }

    public void setPacketsTickRateAllSync(int packetsTickRateAllSync) {
        this.packetsTickRateAllSync = packetsTickRateAllSync;
    }

    @Override
    public double getGeneratingEnergy() {
        return generatingEnergy;
    }

    @Override
    public String getRecipeMultipartName() {
        return recipeMultipartName;
    }

    public int getChargeTickRate() {
        return chargeTickRate;
    }

    public int getPacketsTickRate() {
        return packetsTickRate;
    }

    public boolean isIgnoreChargeLimit() {
        return ignoreChargeLimit;
    }

    public int getPacketsTickRateAllSync() {
        return packetsTickRateAllSync;
    }

    public InventoryQuantumGenerator getInventory() {
        return inventory;
    }

    public double getStorage() {
        return storage;
    }

    public void setStorage(double storage) {
        this.storage = storage;
    }

    public double getLastOutputEnergy() {
        return lastOutputEnergy;
    }

    public void setLastOutputEnergy(double lastOutputEnergy) {
        this.lastOutputEnergy = lastOutputEnergy;
    }
}
