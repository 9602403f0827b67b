// Stand-in for Thaumcraft 4's thaumcraft.api.aspects.Aspect: an aspect type, kept in a registry by its tag;
// primals have no components, compounds are made of two (or more) others.
package thaumcraft.api.aspects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class Aspect {
    public static final LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();

    public static final Aspect AIR = new Aspect("aer", 0xFFFF7E);
    public static final Aspect EARTH = new Aspect("terra", 0x56C000);
    public static final Aspect FIRE = new Aspect("ignis", 0xFF5A01);
    public static final Aspect WATER = new Aspect("aqua", 0x3CD4FC);
    public static final Aspect ORDER = new Aspect("ordo", 0xD5D4EC);
    public static final Aspect ENTROPY = new Aspect("perditio", 0x404040);

    static {
        Aspect motion = compound("motus", 0xCDCCF4, AIR, ORDER);
        Aspect life = compound("victus", 0xDE0005, WATER, EARTH);
        Aspect death = compound("mortuus", 0x887788, life, ENTROPY);
        Aspect soul = compound("spiritus", 0xEBEBFB, life, death);
        Aspect mind = compound("cognitio", 0xFFC2B3, FIRE, soul);
        Aspect beast = compound("bestia", 0x9F6409, motion, life);
        Aspect man = compound("humanus", 0xFFD7C0, beast, mind);
        Aspect hunger = compound("fames", 0x9A0305, life, compound("vacuos", 0x888888, AIR, ENTROPY));
        compound("lucrum", 0xE6BE44, man, hunger);
    }

    private final String tag;
    private final int color;
    private final Aspect[] components;

    /** Registers an aspect under its tag; the image and blend only matter for drawing. */
    public Aspect(String tag, int color, Aspect[] components, ResourceLocation image, int blend) {
        this.tag = tag;
        this.color = color;
        this.components = components;
        aspects.put(tag, this);
    }

    private Aspect(String tag, int color) {
        this(tag, color, null, null, 1);
    }

    private static Aspect compound(String tag, int color, Aspect a, Aspect b) {
        return new Aspect(tag, color, new Aspect[]{a, b}, null, 1);
    }

    public static Aspect getAspect(String tag) {
        return aspects.get(tag);
    }

    public static ArrayList<Aspect> getPrimalAspects() {
        return new ArrayList<>(Arrays.asList(AIR, EARTH, FIRE, WATER, ORDER, ENTROPY));
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return Character.toUpperCase(tag.charAt(0)) + tag.substring(1);
    }

    public int getColor() {
        return color;
    }

    public Aspect[] getComponents() {
        return components;
    }

    public String getLocalizedDescription() {
        return StatCollector.func_74838_a("tc.aspect." + tag);
    }

    @Override
    public String toString() {
        return tag;
    }
}
