package su.ixneren.ar1ls.tcaddon.common.block.base;

import net.minecraft.block.material.Material;

/**
 * Block of a multiblock machine: metadata 0 holds the core tile, any other metadata a nozzle that
 * hands inventory and GUI on to the core, so activating any part opens the core's GUI.
 */
public abstract class BaseMultipartBlock extends BaseBlock {

    public BaseMultipartBlock(String name, Material material) {
        super(name, material);
    }
}
