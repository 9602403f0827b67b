/*
 * Stands in for its primary MetaTileLensExtrapolator on the aspect-input side. While
 * checkCondition() holds, it returns the primary's own aspect map, limit, allowed aspects and
 * transfer type. When unlinked, it reports a null map, a limit of 0, an empty aspect array and a
 * null transfer type.
 */
package su.ixneren.ar1ls.tcaddon.common.tile.lensExtrapolator;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectDrainTypeObject;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaMultipartTileEntityNozzle;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.ICanInputAspect;
import su.ixneren.lib.reflection.annotation.RegisterTile;

import thaumcraft.api.aspects.Aspect;

@RegisterTile(name = "lensExtrapolatorNozzle")
public class MetaTileLensExtrapolatorNozzle
  extends MetaMultipartTileEntityNozzle<MetaTileLensExtrapolator>
  implements ICanInputAspect {
  public MetaTileLensExtrapolatorNozzle() {
    super(MetaTileLensExtrapolator.class);
  }

  // region ICanInputAspect interface
  @Override
  public FastAspectList getAspectMap() {
    return this.checkCondition() ? this.primaryTile.getAspectMap() : null;
  }

  @Override
  public double getAspectLimit() {
    return this.checkCondition() ? this.primaryTile.getAspectLimit() : 0;
  }

  @Override
  public Aspect[] getAllowedAspect() {
    // An empty array, not null, is returned, so callers can loop over it without a null check.
    return this.checkCondition() ? this.primaryTile.getAllowedAspect() : new Aspect[0];
  }

  @Override
  public FastAspectDrainTypeObject getAspectTransferType() {
    return this.checkCondition() ? this.primaryTile.getAspectTransferType() : null;
  }
  // endregion
}
