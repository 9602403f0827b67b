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

    /** Thaumcraft 4's compounds, each made of two aspects registered before it. */
    static {
        // Thaumcraft 4 keeps each compound in a public static field, such as Aspect.VOID. This
        // stub keeps them only in these locals, so code can reach a compound only through
        // getAspect or the aspects map.
        Aspect vacuum = compound("vacuos", 0x888888, AIR, ENTROPY);
        Aspect light = compound("lux", 0xFFF663, AIR, FIRE);
        compound("tempestas", 0xFFFFFF, AIR, WATER);
        Aspect motion = compound("motus", 0xCDCCF4, AIR, ORDER);
        compound("gelum", 0xE1FFFF, FIRE, ENTROPY);
        Aspect crystal = compound("vitreus", 0x80FFFF, EARTH, ORDER);
        Aspect life = compound("victus", 0xDE0005, WATER, EARTH);
        compound("venenum", 0x89F000, WATER, ENTROPY);
        Aspect energy = compound("potentia", 0xC0FFFF, ORDER, FIRE);
        compound("permutatio", 0x578357, motion, WATER);
        compound("metallum", 0xB5B5CD, EARTH, crystal);
        Aspect death = compound("mortuus", 0x887788, life, ENTROPY);
        compound("volatus", 0xE7E7D7, AIR, motion);
        Aspect darkness = compound("tenebrae", 0x222222, vacuum, light);
        Aspect soul = compound("spiritus", 0xEBEBFB, life, death);
        compound("sano", 0xFF2F34, life, ORDER);
        compound("iter", 0xE0585B, motion, EARTH);
        compound("alienis", 0x805080, vacuum, darkness);
        Aspect magic = compound("praecantatio", 0x9700C0, vacuum, energy);
        compound("auram", 0xFFC0FF, magic, AIR);
        compound("vitium", 0x800080, magic, ENTROPY);
        compound("limus", 0x01F800, life, WATER);
        Aspect plant = compound("herba", 0x01AC00, life, EARTH);
        compound("arbor", 0x876531, AIR, plant);
        Aspect mind = compound("cognitio", 0xFFC2B3, FIRE, soul);
        compound("sensus", 0x0FD9FF, AIR, soul);
        Aspect beast = compound("bestia", 0x9F6409, motion, life);
        compound("corpus", 0xEE478D, death, beast);
        compound("exanimis", 0x3A4000, motion, death);
        Aspect man = compound("humanus", 0xFFD7C0, beast, mind);
        Aspect crop = compound("messis", 0xE1B371, plant, man);
        compound("perfodio", 0xDCD2D8, man, EARTH);
        Aspect tool = compound("instrumentum", 0x4040EE, man, ORDER);
        compound("meto", 0xEEAD82, crop, tool);
        compound("telum", 0xC05050, tool, FIRE);
        compound("tutamen", 0x00C0C0, tool, EARTH);
        compound("fabrico", 0x809D80, man, tool);
        compound("pannus", 0xEAEAC2, tool, beast);
        compound("machina", 0x8080A0, motion, tool);
        compound("vinculum", 0x9A8080, motion, ENTROPY);
        Aspect hunger = compound("fames", 0x9A0305, life, vacuum);
        compound("lucrum", 0xE6BE44, man, hunger);
    }

    private final String tag;
    private final int color;
    private final Aspect[] components;

    /** Registers an aspect under its tag; the image and blend only matter for drawing. */
    public Aspect(String tag, int color, Aspect[] components, ResourceLocation image, int blend) {
        // Thaumcraft 4 keeps the image and blend, but this stub drops them. A tag registered twice
        // here silently replaces the earlier aspect, where Thaumcraft 4 throws
        // IllegalArgumentException.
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
