/*
 * Exposes a current and a maximum value for a progress bar.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

public interface IHaveProgressBar {

    int getProgressValue();

    int getProgressMaxValue();
}
