/*
 * A boolean query paired with an action method, both left to implementers.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.dimensionConqueror;

public interface IHaveAbility {

    boolean haveAbility();

    void useAbility();
}
