// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;

    public float func_75093_a() {
        return 0.05F;
    }

    public float func_75094_b() {
        return 0.1F;
    }
}
