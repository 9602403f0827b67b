// Stand-in for Minecraft 1.7.10's net.minecraft.potion.Potion: the potion types by id.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76424_c = new Potion(1, "potion.moveSpeed");
    public static final Potion field_76422_e = new Potion(3, "potion.digSpeed");
    public static final Potion field_76420_g = new Potion(5, "potion.damageBoost");
    public static final Potion field_76430_j = new Potion(8, "potion.jump");
    public static final Potion field_76428_l = new Potion(10, "potion.regeneration");
    public static final Potion field_76429_m = new Potion(11, "potion.resistance");
    public static final Potion field_76426_n = new Potion(12, "potion.fireResistance");
    public static final Potion field_76439_r = new Potion(16, "potion.nightVision");
    public static final Potion field_76436_u = new Potion(19, "potion.poison");
    public static final Potion field_82731_v = new Potion(20, "potion.wither");

    public final int field_76415_H;
    private final String name;

    public Potion(int id, String name) {
        field_76415_H = id;
        this.name = name;
        field_76425_a[id] = this;
    }

    public int func_76396_c() {
        return field_76415_H;
    }

    public String func_76393_a() {
        return name;
    }
}
