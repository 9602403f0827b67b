// Stand-in for IC2's EnergyTileUnloadEvent: posted on the Forge bus when an energy tile leaves the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileUnloadEvent extends EnergyTileEvent {
    public EnergyTileUnloadEvent(IEnergyTile energyTile) {
        super(energyTile);
    }
}
