/*
 * Adds a read-write generation amount to the energy storage contract.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.multipart.ic;

public interface IGenerateEnergy extends IHaveEnergy {

    double getGeneratingEnergy();
    void setGeneratingEnergy(double energy);
}
