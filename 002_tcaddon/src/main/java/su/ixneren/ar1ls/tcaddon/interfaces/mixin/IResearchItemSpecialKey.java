/*
 * Getter and setter pair for one boolean flag exposed through this interface.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.mixin;

public interface IResearchItemSpecialKey {

    boolean metaMods$getSpecialKey();

    void metaMods$setSpecialKey(boolean specialKey);

}
