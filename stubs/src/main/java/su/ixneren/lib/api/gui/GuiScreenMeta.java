// Stand-in for metalib's GuiScreenMeta: a screen drawn in display pixels, with immediate-mode buttons that
// read the mouse position and a click, which counts only for the frame drawn right after it.
package su.ixneren.lib.api.gui;

import java.util.Arrays;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class GuiScreenMeta extends GuiScreen {
    public GuiScreen previousGui;
    public int layer;
    public float mouseX;
    public float mouseY;
    private final boolean[] clicks = new boolean[2];
    /** Clicks since the last frame: the next frame takes them over, and drops those it had. */
    private final boolean[] pressed = new boolean[2];

    private int scale() {
        return new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d).func_78325_e();
    }

    @Override
    public void func_73863_a(int x, int y, float ticks) {
        mouseX = x * scale();
        mouseY = y * scale();
        System.arraycopy(pressed, 0, clicks, 0, 2);
        Arrays.fill(pressed, false);
        super.func_73863_a(x, y, ticks);
    }

    @Override
    protected void func_73864_a(int x, int y, int button) {
        mouseX = x * scale();
        mouseY = y * scale();
        if (button == 0 || button == 1) pressed[button] = true;
        super.func_73864_a(x, y, button);
    }

    /** Whether the left (false) or right (true) button was pressed just before this frame; asking clears it. */
    public boolean isClicked(boolean right) {
        int i = right ? 1 : 0;
        boolean was = clicks[i];
        clicks[i] = false;
        return was;
    }
}
