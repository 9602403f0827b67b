// Stand-in for Minecraft 1.7.10's net.minecraft.util.MathHelper.
package net.minecraft.util;

public class MathHelper {
    public static float func_76126_a(float value) {
        // Exact sine; vanilla reads a lookup table.
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static float func_76135_e(float value) {
        return Math.abs(value);
    }
}
