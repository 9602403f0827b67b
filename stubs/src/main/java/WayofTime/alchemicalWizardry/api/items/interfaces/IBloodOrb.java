// Stand-in for Blood Magic's IBloodOrb: an orb bound to its owner's soul network (see SoulNetworkHandler).
package WayofTime.alchemicalWizardry.api.items.interfaces;

public interface IBloodOrb {
    /** The most life essence the owner's network may hold through this orb. */
    int getMaxEssence();

    int getOrbLevel();
}
