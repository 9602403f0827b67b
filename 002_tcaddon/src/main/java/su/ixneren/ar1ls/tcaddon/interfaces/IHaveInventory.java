/*
 * Returns the holder's inventory, typed to whatever subclass the caller assigns.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

import su.ixneren.ar1ls.tcaddon.common.container.base.inventory.MetaTCBaseInventory;

public interface IHaveInventory {

    <T extends MetaTCBaseInventory> T getInventory();
}
