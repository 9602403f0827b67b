// Stand-in for IC2's EnergyTileEvent: an energy tile joins or leaves its world's energy net (Forge bus).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;
import ic2.core.EnergyNet;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.world.WorldEvent;

public class EnergyTileEvent extends WorldEvent {
    static {
        // IC2's energy net listens from the start; here it comes up with the first event.
        EnergyNet.instance.getClass();
    }

    public final IEnergyTile energyTile;

    public EnergyTileEvent(IEnergyTile energyTile) {
        super(((TileEntity) energyTile).func_145831_w());
        this.energyTile = energyTile;
    }
}
