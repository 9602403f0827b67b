/*
 * Acts as an IC2 energy tile for a quantum generator multipart. Each sink and source call is
 * forwarded to the primary generator while checkCondition() holds and output is enabled; otherwise
 * most of them answer zero or false. The update keeps energy-net membership in step with
 * canOutPutEnergy by posting load or unload events, and addedToEnergyNet records which was last
 * posted so neither is sent twice in a row. The tile leaves the net on invalidation and chunk
 * unload, and joining is deferred to a tick after validation.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator;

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

import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntityNozzle;
import su.ixneren.ar1ls.tcaddon.interfaces.multipart.ic.IOutputEnergy;
import su.ixneren.lib.reflection.annotation.RegisterTile;

@RegisterTile(name = "metaQuantumGeneratorNozzle")
public class MetaTileQuantumGeneratorNozzle extends MetaMultipartTileEntityNozzle<MetaTileQuantumGenerator> implements IOutputEnergy, IEnergyTile, IEnergySink, IEnergySource {
    /**
     * Whether the nozzle offers the generator to the energy net, set through setCanOutPutEnergy.
     */
    private boolean canOutPutEnergy;
    /**
     * True between a posted load event and its matching unload event.
     */
    private boolean addedToEnergyNet;

    public MetaTileQuantumGeneratorNozzle() {
        super(MetaTileQuantumGenerator.class);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // This is checked every tick, so toggling canOutPutEnergy joins or leaves the energy net
        // on the next update.
        if (!canOutPutEnergy && addedToEnergyNet) {
            onUnloaded();
        } else if (canOutPutEnergy && !addedToEnergyNet) {
            onLoaded();
        }
    }

    @Override
    public void readCustomNBT(NBTTagCompound cmp) {
        super.readCustomNBT(cmp);
        readFromNBTOutputEnergy(cmp);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound cmp) {
        super.writeCustomNBT(cmp);
        writeToNBTOutputEnergy(cmp);
    }


    @Override
    public double getDemandedEnergy() {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.getDemandedEnergy();
        }
        return 0;
    }

    @Override
    public int getSinkTier() {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.getSinkTier();
        }
        return 0;
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.injectEnergy(directionFrom, amount, voltage);
        }
        return 0;
    }

    @Override
    public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.acceptsEnergyFrom(emitter, direction);
        }
        return false;
    }

    @Override
    public double getOfferedEnergy() {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.getOfferedEnergy();
        }
        return 0;
    }

    @Override
    public void drawEnergy(double amount) {
        if (checkCondition() && canOutPutEnergy) {
            primaryTile.drawEnergy(amount);
        }
    }

    @Override
    public int getSourceTier() {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.getSourceTier();
        }
        return 0;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction) {
        if (checkCondition() && canOutPutEnergy) {
            return primaryTile.emitsEnergyTo(receiver, direction);
        }
        return true;
    }

    @Override
    public void func_145843_s() {
        // Leaves the energy net first; onUnloaded does nothing if the tile never joined.
        onUnloaded();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        onUnloaded();
        super.onChunkUnload();
    }

    public void onLoaded() {
        // Only the simulating side posts. The flag stops a second load event while the tile is
        // already joined.
        if (IC2.platform.isSimulating() && !addedToEnergyNet) {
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

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // Joining waits for IC2's next world tick, and then happens only if the tile is still
        // valid and its block position is loaded. The tile then appends itself to the world's
        // loaded tile list, which accepts a duplicate entry, so the update may run twice a tick.
        // The flag checks in the update make a second run do nothing more.
        IC2.tickHandler.addSingleTickCallback(field_145850_b, world -> {
            if (!this.func_145837_r() && world.func_72899_e(this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
                onLoaded();
                if (!this.func_145837_r()) {
                    world.field_147482_g.add(this);
                }
            }
        });
    }

    @Override
    public void setCanOutPutEnergy(boolean canOutPutEnergy) {
        this.canOutPutEnergy = canOutPutEnergy;
    }

    public void setAddedToEnergyNet(boolean addedToEnergyNet) {
        this.addedToEnergyNet = addedToEnergyNet;
    }

    @Override
    public boolean isCanOutPutEnergy() {
        return canOutPutEnergy;
    }

    public boolean isAddedToEnergyNet() {
        return addedToEnergyNet;
    }
}
