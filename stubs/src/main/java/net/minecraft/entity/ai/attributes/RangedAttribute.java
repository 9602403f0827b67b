// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.RangedAttribute: a named attribute
// with a default value and bounds.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        // Only the name is kept; the game also stores the default and bounds and checks them.
        this.name = name;
    }

    public String func_111108_a() {
        return name;
    }
}
