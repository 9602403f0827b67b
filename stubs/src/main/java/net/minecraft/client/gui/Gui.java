// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.Gui: the 2D drawing helpers (no-ops here).
package net.minecraft.client.gui;

import net.minecraft.util.IIcon;

public class Gui {
    protected float field_73735_i;

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int colorTop, int colorBottom) {
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }

    public void func_94065_a(int x, int y, IIcon icon, int width, int height) {
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x, y, color);
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float texWidth, float texHeight) {
    }
}
