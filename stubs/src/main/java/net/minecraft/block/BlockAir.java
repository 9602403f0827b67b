// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockAir.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Keeps Block's full collision box, which Minecraft's air lacks.
 */
public class BlockAir extends Block {
    public BlockAir() {
        super(Material.field_151579_a);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return -1;
    }
}
