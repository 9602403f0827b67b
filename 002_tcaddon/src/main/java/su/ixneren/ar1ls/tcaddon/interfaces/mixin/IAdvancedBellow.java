/*
 * Exposes one int count to callers through this interface type.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.mixin;

public interface IAdvancedBellow {

    int metaMods$getAdvancedBellows();

}
