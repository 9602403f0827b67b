// Stand-in for Thaumcraft 4's thaumcraft.api.aspects.IAspectSource: an essentia container others may draw from.
package thaumcraft.api.aspects;

public interface IAspectSource extends IAspectContainer {
}
