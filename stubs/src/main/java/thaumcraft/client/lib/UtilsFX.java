// Stand-in for Thaumcraft 4's thaumcraft.client.lib.UtilsFX: GUI drawing helpers (drawing is a no-op here).
package thaumcraft.client.lib;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;

import thaumcraft.api.aspects.Aspect;

public class UtilsFX {
    public static void drawTag(int x, int y, Aspect aspect, float amount, int bonus, double z) {
    }

    public static void drawCustomTooltip(GuiScreen gui, RenderItem itemRender, FontRenderer font, List lines, int x, int y, int subTipColor) {
    }
}
