// Stand-in for Forge's net.minecraftforge.fluids.FluidRegistry: the fluids by name.
package net.minecraftforge.fluids;

import java.util.HashMap;

public class FluidRegistry {
    private static final HashMap<String, Fluid> fluids = new HashMap<>();

    public static boolean registerFluid(Fluid fluid) {
        return fluids.putIfAbsent(fluid.getName(), fluid) == null;
    }

    public static Fluid getFluid(String name) {
        return fluids.get(name);
    }
}
