// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.OpenGlHelper: GL state calls (no-ops here).
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }
}
