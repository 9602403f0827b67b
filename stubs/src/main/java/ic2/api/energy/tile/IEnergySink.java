// Stand-in for IC2's IEnergySink: an energy tile that takes EU from its neighbours in the energy net.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySink extends IEnergyTile {
    boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction);

    /** EU the sink wants now. */
    double getDemandedEnergy();

    int getSinkTier();

    /** Takes the EU; returns what it did not take. */
    double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);
}
