// Stand-in for Thaumcraft 4's thaumcraft.api.aspects.IAspectContainer: a block that holds essentia.
package thaumcraft.api.aspects;

public interface IAspectContainer {
    AspectList getAspects();

    void setAspects(AspectList aspects);

    boolean doesContainerAccept(Aspect aspect);

    /** Returns the part of the amount that did not fit. */
    int addToContainer(Aspect aspect, int amount);

    boolean takeFromContainer(Aspect aspect, int amount);

    boolean takeFromContainer(AspectList aspects);

    boolean doesContainerContainAmount(Aspect aspect, int amount);

    boolean doesContainerContain(AspectList aspects);

    int containerContains(Aspect aspect);
}
