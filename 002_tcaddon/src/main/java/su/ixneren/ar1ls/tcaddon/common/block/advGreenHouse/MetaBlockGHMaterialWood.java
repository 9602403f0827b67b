/*
 * Greenhouse material block with Material.field_151575_d, 2.5 through func_149711_c and the sound
 * field field_149766_f, built on BaseBlockMaterial.
 */
package su.ixneren.ar1ls.tcaddon.common.block.advGreenHouse;

import net.minecraft.block.material.Material;

import su.ixneren.ar1ls.tcaddon.common.block.base.BaseBlockMaterial;
import su.ixneren.lib.reflection.annotation.RegisterBlock;
import su.ixneren.lib.reflection.annotation.RegisterInstance;

@RegisterBlock(name = "metaBlockGHMaterialWood")
public class MetaBlockGHMaterialWood extends BaseBlockMaterial {

    @RegisterInstance
    public static MetaBlockGHMaterialWood instance;

    public MetaBlockGHMaterialWood(String name) {
        super(name, Material.field_151575_d);
        func_149711_c(2.5f);
        func_149672_a(field_149766_f);
    }
}
