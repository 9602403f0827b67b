/*
 * Gives multiblock parts an IC2 energy buffer that acts as both sink and source. Validation
 * schedules a one-tick IC2 callback that joins the energy net with a load event. Invalidation or
 * chunk unload leaves it with an unload event, and addedToEnergyNet makes sure each join is undone
 * only once. The sink and source methods read and change storage, bounded by maxStorage and
 * energyOut, and all three values are saved to NBT.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.base;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;
import ic2.core.IC2;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.tcaddon.interfaces.multipart.ic.IHaveEnergy;

public abstract class MetaICMultiPartTileEntity extends MetaMultipartInventoryTileEntity
    implements IEnergyTile, IEnergySink, IHaveEnergy, IEnergySource {

    private static final String NBT_TAG_STORAGE = "storage";
    private static final String NBT_TAG_MAX_STORAGE = "maxStorage";
    private static final String NBT_TAG_ENERGY_OUT = "energyOut";

    private double storage = 0, maxStorage = 0, energyOut = 0;
    /**
     * True only between a posted load event and its matching unload event, so a second unload call
     * does nothing.
     */
    private boolean addedToEnergyNet;

    @Override
    public void func_145845_h() {
        super.func_145845_h();
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        nbt.func_74780_a(NBT_TAG_STORAGE, this.getStorage());
        nbt.func_74780_a(NBT_TAG_MAX_STORAGE, this.getMaxStorage());
        nbt.func_74780_a(NBT_TAG_ENERGY_OUT, this.getEnergyOut());
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        this.setStorage(nbt.func_74769_h(NBT_TAG_STORAGE));
        this.setMaxStorage(nbt.func_74769_h(NBT_TAG_MAX_STORAGE));
        this.setEnergyOut(nbt.func_74769_h(NBT_TAG_ENERGY_OUT));
    }

    @Override
    public void func_145843_s() {
        this.onUnloaded();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        this.onUnloaded();
        super.onChunkUnload();
    }

    public void onLoaded() {
        if (IC2.platform.isSimulating()) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            addedToEnergyNet = true;
        }
    }

    public void onUnloaded() {
        if (IC2.platform.isSimulating() && addedToEnergyNet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            addedToEnergyNet = false;
        }
    }

    /**
     * Joining waits one tick and only happens if the tile is still valid and its block is loaded.
     * The tile is checked again after onLoaded before it is added to the world's loaded tile list.
     */
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        IC2.tickHandler.addSingleTickCallback(field_145850_b, (world) -> {
            if (!this.func_145837_r() && world.func_72899_e(this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
                this.onLoaded();
                if (!this.func_145837_r()) {
                    world.field_147482_g.add(this);
                }
            }
        });
    }

    public double getDemandedEnergy() {
        // Example: maxStorage 1000 with storage 1200 demands 0, not -200.
        return Math.max(this.getMaxStorage() - this.getStorage(), 0);
    }

    public int getSinkTier() {
        return Integer.MAX_VALUE;
    }

    /**
     * A zero amount returns 0, and a full buffer returns the whole amount as rejected. Otherwise
     * all of it is taken and 0 is returned, so storage can pass maxStorage: 990 + 32 gives 1022
     * with a max of 1000. voltage is not read.
     */
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        if (amount == 0) {
            return 0;
        } else if (this.getStorage() >= this.getMaxStorage()) {
            return amount;
        }

        this.setStorage(this.getStorage() + (amount));
        return 0;
    }

    public boolean acceptsEnergyFrom(TileEntity tileEntity, ForgeDirection direction) {
        return false;
    }

    /**
     * Offers no more than energyOut and no more than is stored: storage 50 with energyOut 128
     * offers 50.
     */
    public double getOfferedEnergy() {
        return Math.min(this.getStorage(), this.getEnergyOut());
    }

    public void drawEnergy(double amount) {
        this.setStorage(this.getStorage() - amount);
    }

    public int getSourceTier() {
        return Integer.MAX_VALUE;
    }

    public boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection direction) {
        return true;
    }

    @Override
    public double getStorage() {
        return this.storage;
    }

    @Override
    public void setStorage(double storage) {
        this.storage = storage;
    }

    @Override
    public double getMaxStorage() {
        return this.maxStorage;
    }

    @Override
    public void setMaxStorage(double maxStorage) {
        this.maxStorage = maxStorage;
    }

    @Override
    public double getEnergyOut() {
        return this.energyOut;
    }

    @Override
    public void setEnergyOut(double energyOut) {
        this.energyOut = energyOut;
    }

}
