package su.ixneren.ar1ls.tcaddon.interfaces.tc;

import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntityWithoutInventory;

import thaumcraft.api.aspects.Aspect;

/**
 * Pulls listed aspects within a range at a given rate into its buffer.
 */
public interface IEssenceDrain extends IHaveAspectBuffer {

    MetaTCTileEntityWithoutInventory getTileEntity();

    int getAspectHandleRange();

    double getAspectDrainSpeed();

    Aspect[] getAllowedAspectsToDrain();

}
