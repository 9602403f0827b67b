/*
 * Gives slot width and height, each 16 unless an implementer overrides.
 */
package su.ixneren.ar1ls.metalocker.api.interfaces;

public interface ICustomSlotSize {

    default int getXSize() {
        return 16;
    }

    default int getYSize() {
        return 16;
    }
}
