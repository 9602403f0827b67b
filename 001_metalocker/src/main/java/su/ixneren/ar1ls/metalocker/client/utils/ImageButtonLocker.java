/*
 * A GuiButton that draws a fixed-size image at an offset from its position and, while the mouse is
 * inside a scaled box, outlines that box in white. ScaleManager is refreshed on each draw and then
 * converts the position and box size to scaled coordinates for the hover test and border.
 * isHovered is set when a press hits the button and cleared on release.
 */
package su.ixneren.ar1ls.metalocker.client.utils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ImageButtonLocker extends GuiButton {

    private final ResourceLocation imageLocation;
    private boolean isHovered;

    public ImageButtonLocker(int buttonId, int x, int y, int width, int height, ResourceLocation imageLocation) {
        super(buttonId, x, y, width, height, "");
        this.imageLocation = imageLocation;
        this.isHovered = false;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        ScaleManager.update();

        if (this.field_146125_m) {
            mc.func_110434_K().func_110577_a(this.imageLocation);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // The image size stays 40 by 35 whatever width and height the button was given.
            RenderUtils.drawScaledRect(this.field_146128_h + 5, this.field_146129_i + 5, 40.0, 35.0, this.imageLocation);

            float scaleX = ScaleManager.get(this.field_146128_h);
            float scaleY = ScaleManager.get(this.field_146129_i);
            // The hover box is half of the scaled 95 by 90, not the button's own width and height.
            float scaleW = ScaleManager.get(95f) / 2f;
            float scaleH = ScaleManager.get(90f) / 2f;

            // mouse is over
            if (isMouseOver(mouseX, mouseY, scaleX, scaleY, scaleW, scaleH)) {
                float borderWidth = ScaleManager.get(2.0f);

                // Рисуем белую рамку
                RenderUtils.drawColoredRect(scaleX, scaleY, scaleX + scaleW, scaleY + borderWidth, Color.decode("#FFFFFF"));
                // The four strips are top, bottom, left and right edges, each borderWidth thick,
                // all inside the hover box.
                RenderUtils.drawColoredRect(scaleX, scaleY + scaleH - borderWidth, scaleX + scaleW, scaleY + scaleH, Color.decode("#FFFFFF"));
                RenderUtils.drawColoredRect(scaleX, scaleY, scaleX + borderWidth, scaleY + scaleH, Color.decode("#FFFFFF"));
                RenderUtils.drawColoredRect(scaleX + scaleW - borderWidth, scaleY, scaleX + scaleW, scaleY + scaleH, Color.decode("#FFFFFF"));
            }
        }
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // isHovered becomes true only when the superclass reports the press as a hit.
        if (super.func_146116_c(mc, mouseX, mouseY)) {
            this.isHovered = true;
            return true;
        }
        return false;
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) {
        super.func_146118_a(mouseX, mouseY);
        this.isHovered = false;
    }

    private boolean isMouseOver(int mouseX, int mouseY, float scaleX, float scaleY, float scaleW, float scaleH) {
        // The right and bottom edges are excluded from the hover test.
        return mouseX >= scaleX && mouseX < scaleX + scaleW &&
            mouseY >= scaleY && mouseY < scaleY + scaleH;
    }

}
