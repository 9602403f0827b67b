// Stand-in for Forge's Fluid: a kind of fluid, known by its name.
package net.minecraftforge.fluids;

public class Fluid {
    protected final String fluidName;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
    }

    public final String getName() {
        return fluidName;
    }
}
