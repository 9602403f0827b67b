// Stand-in for IC2's IEnergyTile: a tile that joins the energy net (with EnergyTileLoadEvent).
package ic2.api.energy.tile;

public interface IEnergyTile {
}
