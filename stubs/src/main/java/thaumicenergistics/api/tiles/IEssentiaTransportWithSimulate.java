// Stand-in for Thaumic Energistics' IEssentiaTransportWithSimulate: essentia input that can be simulated.
package thaumicenergistics.api.tiles;

import appeng.api.config.Actionable;

import net.minecraftforge.common.util.ForgeDirection;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.IEssentiaTransport;

public interface IEssentiaTransportWithSimulate extends IEssentiaTransport {
    /** Returns the amount injected (with SIMULATE: the amount that would be), never the leftover. */
    int addEssentia(Aspect aspect, int amount, ForgeDirection side, Actionable mode);
}
