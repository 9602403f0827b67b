// Stand-in for Minecraft 1.7.10's net.minecraft.world.storage.WorldInfo: the world's name and clocks.
package net.minecraft.world.storage;

public class WorldInfo {
    private final String name;
    public long totalTime;
    public long worldTime;

    public WorldInfo(String name) {
        this.name = name;
    }

    public String func_76065_j() {
        return name;
    }
}
