// Stand-in for Thaumic Tinkerer's ToolHandler: the materials its pickaxe and shovel break.
package thaumic.tinkerer.common.item.kami.tool;

import net.minecraft.block.material.Material;

public class ToolHandler {
    public static Material[] materialsPick = {Material.field_151576_e, Material.field_151573_f, Material.field_151574_g, Material.field_151592_s};
    public static Material[] materialsShovel = {Material.field_151577_b, Material.field_151578_c};
}
