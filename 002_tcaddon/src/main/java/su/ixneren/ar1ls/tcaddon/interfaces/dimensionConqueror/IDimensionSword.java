/*
 * Joins the ability and both drop contracts with two boolean queries and one effect action.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.dimensionConqueror;

public interface IDimensionSword extends IHaveAbility, IHaveAdditionalDrop, IHaveLevelUpDrop {

    boolean canDestroyEnemy();

    boolean haveEffect();

    void addEffect();
}
