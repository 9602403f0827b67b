// Stand-in for CodeChickenLib's GuiDraw: NEI's 2D drawing helpers. Textures are bound and text is measured;
// drawing is a no-op.
package codechicken.lib.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

public class GuiDraw {
    public static final GuiHook gui = new GuiHook();

    public static void changeTexture(String texture) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(texture));
    }

    public static void drawTexturedModalRect(int x, int y, int tx, int ty, int w, int h) {
        gui.func_73729_b(x, y, tx, ty, w, h);
    }

    public static int getStringWidth(String text) {
        return Minecraft.func_71410_x().field_71466_p.func_78256_a(text);
    }

    public static void drawString(String text, int x, int y, int colour, boolean shadow) {
        Minecraft.func_71410_x().field_71466_p.func_85187_a(text, x, y, colour, shadow);
    }

    /** The Gui the helpers draw with; its z level is the depth of what is drawn. */
    public static class GuiHook extends Gui {
        public float getZLevel() {
            return field_73735_i;
        }
    }
}
