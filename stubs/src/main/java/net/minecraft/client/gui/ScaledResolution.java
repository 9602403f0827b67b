// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.ScaledResolution: the screen size after GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width;
    private final int height;
    private final int scale;

    public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
        int s = 1;
        int gui = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        while (s < gui && displayWidth / (s + 1) >= 320 && displayHeight / (s + 1) >= 240) s++;
        scale = s;
        // Width and height round down, and the Unicode odd-scale step is skipped, where Minecraft
        // rounds up.
        width = displayWidth / s;
        height = displayHeight / s;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }

    public int func_78325_e() {
        return scale;
    }
}
