// Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation: "domain:path".
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110626_a;
    private final String field_110625_b;

    public ResourceLocation(String domain, String path) {
        // An empty domain stays empty, and null throws; the real class substitutes minecraft for
        // both.
        field_110626_a = domain.toLowerCase();
        field_110625_b = path;
    }

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        field_110626_a = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase();
        field_110625_b = i < 0 ? location : location.substring(i + 1);
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    public String getResourcePath() {
        return field_110625_b;
    }

    public String getResourceDomain() {
        return field_110626_a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }
}
