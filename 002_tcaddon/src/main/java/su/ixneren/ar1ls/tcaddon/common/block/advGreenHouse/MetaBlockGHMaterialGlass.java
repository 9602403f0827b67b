/*
 * Greenhouse building block whose constructor sets Material.field_151592_s, a value of 0.3 through
 * func_149711_c, a sound field and 1.0 through func_149715_a, with client overrides for drawing
 * faces.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlockMaterial;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "metaBlockGHMaterialGlass")
public class MetaBlockGHMaterialGlass extends BaseBlockMaterial {

    @RegisterInstance
    public static MetaBlockGHMaterialGlass instance;

    public MetaBlockGHMaterialGlass(String name) {
        super(name, Material.field_151592_s);
        func_149711_c(.3f);
        func_149672_a(field_149778_k);
        func_149715_a(1.0F);
    }

    public boolean func_149662_c() {
        return false;
    }

    public boolean func_149646_a(
        IBlockAccess blockAccess,
        int x,
        int y,
        int z,
        int side
    ) {
        // If the block at (x, y, z) is this same block, the result is false at once; otherwise the
        // superclass decides with side mapped to 1 - side, so 0 becomes 1.
        Block block = blockAccess.func_147439_a(x, y, z);
        return block == this ? false :
                   super.func_149646_a(
                       blockAccess,
                       x,
                       y,
                       z,
                       1 - side
                   );
    }

    public int func_149701_w() {
        return 1;
    }
}
