// Stand-in for Minecraft 1.7.10's net.minecraft.potion.Potion: the potion types by id.
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76422_e = new Potion(3, "potion.digSpeed");

    public final int field_76415_H;

    public Potion(int id, String name) {
        // Unlike Minecraft's Potion, this registers nothing in a potion registry.
        field_76415_H = id;
    }
}
