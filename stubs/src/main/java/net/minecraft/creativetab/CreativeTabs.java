// Stand-in for Minecraft 1.7.10's net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        CreativeTabs[] tabs = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        tabs[field_78032_a.length] = this;
        field_78032_a = tabs;
    }

    public String func_78013_b() {
        return label;
    }

    public abstract Item func_78016_d();
}
