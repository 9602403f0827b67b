// Stand-in for Minecraft 1.7.10's net.minecraft.world.WorldProvider: a dimension's id and name.
package net.minecraft.world;

public class WorldProvider {
    public int field_76574_g;
    public String dimensionName = "Overworld";

    public String func_80007_l() {
        return dimensionName;
    }

    public int getHeight() {
        return 256;
    }
}
