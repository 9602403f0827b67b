// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.RenderHelper: lighting switches (no-ops here).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74519_b() {
    }

    public static void func_74520_c() {
    }
}
