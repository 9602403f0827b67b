// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity: position, motion, box and life of a world object.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public float field_70138_W;
    public int field_70173_aa;
    public float field_70129_M;
    public Entity field_70154_o;
    public int field_70172_ad;
    protected UUID field_96093_i = UUID.randomUUID();
    private boolean sneaking;
    private boolean sprinting;
    public NBTTagCompound customEntityData;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - w, y - field_70129_M, z - w, x + w, y - field_70129_M + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /**
     * Only saves the last position and counts the tick here, whereas Minecraft's onUpdate also
     * handles fire, water and falling out of the world.
     */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70173_aa++;
    }

    /**
     * Only a downward move is checked, against the one block under the target point, and the
     * entity is set on that block's top. Minecraft's moveEntity sweeps the box against every
     * colliding block on all three axes.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        field_70122_E = false;
        double feet = field_70121_D.field_72338_b + dy;
        if (dy < 0 && field_70170_p != null) {
            int bx = (int) Math.floor(field_70165_t + dx), by = (int) Math.floor(feet), bz = (int) Math.floor(field_70161_v + dz);
            if (field_70170_p.func_147439_a(bx, by, bz).func_149688_o().func_76220_a()) {
                dy = by + 1 - field_70121_D.field_72338_b;
                field_70181_x = 0;
                field_70122_E = true;
            }
        }
        if (field_70122_E) {
            if (field_70143_R > 0) func_70069_a(field_70143_R);
            field_70143_R = 0;
        } else if (dy < 0) field_70143_R -= dy;
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    /** Lands after falling the distance. */
    protected void func_70069_a(float distance) {
    }

    public void func_70060_a(float strafe, float forward, float friction) {
        float f = strafe * strafe + forward * forward;
        if (f < 1.0E-4F) return;
        f = friction / Math.max(1.0F, (float) Math.sqrt(f));
        strafe *= f;
        forward *= f;
        double sin = Math.sin(field_70177_z * Math.PI / 180.0), cos = Math.cos(field_70177_z * Math.PI / 180.0);
        field_70159_w += strafe * cos - forward * sin;
        field_70179_y += forward * cos + strafe * sin;
    }

    public void func_85030_a(String sound, float volume, float pitch) {
        field_70170_p.func_72956_a(this, sound, volume, pitch);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(func_70092_e(x, y, z));
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public Vec3 func_70040_Z() {
        float cy = (float) Math.cos(-field_70177_z * 0.017453292F - (float) Math.PI);
        float sy = (float) Math.sin(-field_70177_z * 0.017453292F - (float) Math.PI);
        float cp = (float) -Math.cos(-field_70125_A * 0.017453292F);
        float sp = (float) Math.sin(-field_70125_A * 0.017453292F);
        return Vec3.func_72443_a(sy * cp, sp, cy * cp);
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public UUID getPersistentID() {
        return func_110124_au();
    }

    /**
     * Returns the class's simple name, whereas Minecraft returns the translated name of the
     * entity's EntityList entry.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);
}
