/*
 * Reports a mana capacity and the mana currently held, as doubles.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.botania;

public interface IHaveManaBuffer
{
    double getManaCap();

    double getManaBuffer();
}
