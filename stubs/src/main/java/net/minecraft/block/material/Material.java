// Stand-in for Minecraft 1.7.10's net.minecraft.block.material.Material.
package net.minecraft.block.material;

/**
 * func_76229_l and func_76224_d compare against fixed constants, where Minecraft uses a flag set
 * per material and a liquid subclass, so only these constants change their answers.
 */
public class Material {
    public static final Material field_151579_a = new Material(true, false);
    public static final Material field_151577_b = new Material(false, true);
    public static final Material field_151578_c = new Material(false, true);
    public static final Material field_151575_d = new Material(false, true);
    public static final Material field_151576_e = new Material(false, true);
    public static final Material field_151573_f = new Material(false, true);
    public static final Material field_151574_g = new Material(false, true);
    public static final Material field_151586_h = new Material(true, false);
    public static final Material field_151587_i = new Material(true, false);
    public static final Material field_151584_j = new Material(false, true);
    public static final Material field_151585_k = new Material(true, false);
    public static final Material field_151592_s = new Material(false, true);
    public static final Material field_151595_p = new Material(false, true);
    public static final Material field_151582_l = new Material(true, false);

    private final boolean replaceable;
    private final boolean solid;

    public Material(boolean replaceable, boolean solid) {
        this.replaceable = replaceable;
        this.solid = solid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76229_l() {
        return this != field_151576_e && this != field_151573_f && this != field_151574_g;
    }

    public boolean func_76224_d() {
        return this == field_151586_h || this == field_151587_i;
    }
}
