/*
 * Greenhouse material block with Material.field_151576_e, 2.5 through func_149711_c and
 * field_149769_e, the same settings as MetaHellBrick and MetaHellObsidian.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse;

import net.minecraft.block.material.Material;

import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlockMaterial;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "metaBlockGHMaterialStone")
public class MetaBlockGHMaterialStone extends BaseBlockMaterial {

    @RegisterInstance
    public static MetaBlockGHMaterialStone instance;

    public MetaBlockGHMaterialStone(String name) {
        super(name, Material.field_151576_e);
        func_149711_c(2.5f);
        func_149672_a(field_149769_e);
    }
}
