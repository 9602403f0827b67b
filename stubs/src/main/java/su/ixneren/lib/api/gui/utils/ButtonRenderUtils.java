// Stand-in for metalib's ButtonRenderUtils: draws a gradient button (no-op) and says whether the mouse is on it.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import su.ixneren.lib.api.gui.GuiScreenMeta;

public class ButtonRenderUtils {
    public static boolean drawGradientButton(GuiScreenMeta screen, float x, float y, float w, float h, int layer, Color from, Color to) {
        return screen.mouseX >= x && screen.mouseX < x + w && screen.mouseY >= y && screen.mouseY < y + h;
    }
}
