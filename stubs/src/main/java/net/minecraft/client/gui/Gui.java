// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.Gui: the 2D drawing helpers (no-ops here).
package net.minecraft.client.gui;

import net.minecraft.util.IIcon;

/**
 * Every drawing helper here has an empty body, unlike Minecraft's, which draw.
 */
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
}
