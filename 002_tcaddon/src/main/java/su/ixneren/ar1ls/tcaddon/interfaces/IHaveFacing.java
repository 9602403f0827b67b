/*
 * Exposes a byte facing, with the NBT key it is saved under.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

public interface IHaveFacing {

    String FACING_NBT_TAG = "metaFacing";

    byte getFacing();

    void setFacing(byte facing);
}
