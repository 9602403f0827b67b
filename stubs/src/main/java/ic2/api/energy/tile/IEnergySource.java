// Stand-in for IC2's IEnergySource: an energy tile that offers EU to its neighbours in the energy net.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySource extends IEnergyTile {
    boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction);

    /** EU the source can give this tick. */
    double getOfferedEnergy();

    /** The net took this much of the offer. */
    void drawEnergy(double amount);

    int getSourceTier();
}
