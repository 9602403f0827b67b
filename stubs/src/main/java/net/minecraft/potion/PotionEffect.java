// Stand-in for Minecraft 1.7.10's net.minecraft.potion.PotionEffect: a potion id, duration and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
    private final int id;
    public int field_76460_b;
    private final int amplifier;

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier) {
        this.id = id;
        this.field_76460_b = duration;
        this.amplifier = amplifier;
    }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        this(id, duration, amplifier);
    }

    public int func_76456_a() {
        return id;
    }

    public int func_76459_b() {
        return field_76460_b;
    }

    public int func_76458_c() {
        return amplifier;
    }

    /**
     * Only decrements; Minecraft's onUpdate also may apply the effect and stops counting at zero.
     */
    public boolean func_76455_a(EntityLivingBase entity) {
        return --field_76460_b > 0;
    }
}
