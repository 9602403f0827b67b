/*
 * Read-write double accessors for stored energy, maximum storage and an output amount.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.multipart.ic;

public interface IHaveEnergy {

    double getStorage();
    void setStorage(double storage);
    double getMaxStorage();
    void setMaxStorage(double maxStorage);
    double getEnergyOut();
    void setEnergyOut(double energyOut);
}
