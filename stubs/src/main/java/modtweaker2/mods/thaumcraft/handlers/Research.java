// Stand-in for ModTweaker 2's Thaumcraft Research handler: only its SetType, the kind of research flag a
// SetResearch sets.
package modtweaker2.mods.thaumcraft.handlers;

public class Research {
    /**
     * ModTweaker's own flag kinds are not named by the project; it asks for SPECIALKEY by name, which its
     * mixin adds, so without a mixin runtime valueOf("SPECIALKEY") throws.
     */
    public enum SetType {
    }
}
