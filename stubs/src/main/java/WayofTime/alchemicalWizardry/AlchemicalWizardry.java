// Stand-in for Blood Magic's mod class: its life-essence fluid, registered as "life essence".
package WayofTime.alchemicalWizardry;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class AlchemicalWizardry {
    public static final Fluid lifeEssenceFluid = new Fluid("life essence");

    static {
        FluidRegistry.registerFluid(lifeEssenceFluid);
    }
}
