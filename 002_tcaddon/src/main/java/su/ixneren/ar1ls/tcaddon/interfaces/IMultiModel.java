/*
 * Supplies one key object; its type and meaning are left to implementors.
 */
package su.ixneren.ar1ls.tcaddon.interfaces;

public interface IMultiModel {

    Object getModelKey();
}
