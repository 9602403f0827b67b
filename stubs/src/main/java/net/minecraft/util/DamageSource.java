// Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource: the kind and cause of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76348_h();
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76351_m();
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
    private boolean fire;
    private boolean unblockable;

    public DamageSource(String type) {
        field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    protected DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    protected DamageSource func_76351_m() {
        fire = true;
        return this;
    }

    public boolean func_76347_k() {
        return fire;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    public Entity func_76346_g() {
        return null;
    }

    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** A damage source with an entity behind it. */
    public static class EntityDamageSource extends DamageSource {
        protected final Entity field_76386_o;

        public EntityDamageSource(String type, Entity entity) {
            super(type);
            field_76386_o = entity;
        }

        @Override
        public Entity func_76346_g() {
            return field_76386_o;
        }
    }
}
