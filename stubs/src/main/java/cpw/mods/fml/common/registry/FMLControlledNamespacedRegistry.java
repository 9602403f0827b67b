// Stand-in for FML's FMLControlledNamespacedRegistry: FML's view of the game's item or block registry.
package cpw.mods.fml.common.registry;

import net.minecraft.util.RegistryNamespaced;

public class FMLControlledNamespacedRegistry<I> {
    private final RegistryNamespaced registry;

    FMLControlledNamespacedRegistry(RegistryNamespaced registry) {
        this.registry = registry;
    }

    /** The id of a registered object, -1 if it is not registered. */
    public int getId(I thing) {
        return registry.func_148757_b(thing);
    }
}
