// Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource: the kind of damage.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    /**
     * Real ones also set fire or armor-bypass flags; none here.
     */
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76370_b = new DamageSource("onFire");
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_76368_d = new DamageSource("inWall");
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76366_f = new DamageSource("starve");
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
    public static final DamageSource field_76376_m = new DamageSource("magic");
    public static final DamageSource field_82727_n = new DamageSource("wither");
    public static final DamageSource field_82728_o = new DamageSource("anvil");
    public static final DamageSource field_82729_p = new DamageSource("fallingBlock");
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public final String field_76373_n;

    public DamageSource(String type) {
        field_76373_n = type;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        // Real one returns an EntityDamageSource holding the player; this drops it.
        return new DamageSource("player");
    }
}
