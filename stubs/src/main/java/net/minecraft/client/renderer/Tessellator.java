// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator: takes vertices and draws
// nothing.
package net.minecraft.client.renderer;

public class Tessellator {
    public static Tessellator field_78398_a = new Tessellator();
    public int vertices;

    public void func_78382_b() {
        vertices = 0;
    }

    public void func_78371_b(int mode) {
        vertices = 0;
    }

    /**
     * Never throws and never resets the count, whereas Minecraft's draw throws
     * IllegalStateException when drawing was not started and then resets.
     */
    public int func_78381_a() {
        return vertices;
    }

    public void func_78377_a(double x, double y, double z) {
        vertices++;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices++;
    }

    public void func_78369_a(float r, float g, float b, float a) {
    }

    public void func_78378_d(int color) {
    }

    public void func_78375_b(float x, float y, float z) {
    }

    public void func_78380_c(int brightness) {
    }
}
