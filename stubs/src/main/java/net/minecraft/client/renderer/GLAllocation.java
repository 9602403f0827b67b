// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.GLAllocation: hands out display list ids
// without OpenGL.
package net.minecraft.client.renderer;

public class GLAllocation {
    private static int nextList = 1;

    public static synchronized int func_74526_a(int count) {
        int first = nextList;
        nextList += count;
        return first;
    }
}
