package su.ixneren.ar1ls.tcaddon.common.block.base;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import su.ixneren.ar1ls.tcaddon.Main;

/**
 * Plain building block without a tile: named "tile.&lt;name&gt;" with the icon
 * "metathaumcraft:&lt;name&gt;" in the mod's tab.
 */
public abstract class BaseBlockMaterial extends Block {

    public BaseBlockMaterial(String name, Material material) {
        super(material);
        this.func_149663_c(name);
        // The icon name carries the mod's texture domain, so a block named "x" loads
        // metathaumcraft:x.
        this.func_149658_d(String.format("%s:%s", "metathaumcraft", name));
        this.func_149647_a(Main.TAB);
    }
}
