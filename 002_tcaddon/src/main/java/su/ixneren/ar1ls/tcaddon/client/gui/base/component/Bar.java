/*
 * Draws a progress bar whose drawn size is value divided by maxValue, plus a mouse-over tooltip
 * built from a list of text lines. Setters and the change methods store position, size, value and
 * tooltip lines, and a render call reads them later. The renderBar variants and
 * renderBarWithTexture size a quad from getPercent and pass it to quadTex, which takes texture
 * coordinates from the same pixel sizes on a 256-pixel texture. renderToolTip draws its own framed
 * box with drawGradientRect between gradGlCallsBegin and gradGlCallsEnd, while renderNewToolTip
 * hands the bounds to a TooltipRenderer that shares the tooltips list. updateVisListBarValues
 * fills bars from an aspect list, one aspect per bar in order.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;

import static org.lwjgl.opengl.GL11.*;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;

import thaumcraft.api.aspects.Aspect;

public class Bar {

    /**
     * Current and full amounts; only their ratio from getPercent reaches the drawing code.
     */
    double value;
    double maxValue;

    /**
     * Screen position and size; changePosition and changeBound take ints but store them as floats.
     */
    float width, height, x, y, z;

    /**
     * Bound only by renderBarWithTexture, just before its quad is drawn.
     */
    String texturePath;
    /**
     * Used as the TooltipRenderer title color and as the renderToolTip text color when the caller
     * passes the string "null".
     */
    int tooltipColor;

    TooltipRenderer tooltipRenderer;
    /**
     * The constructor hands this list to the TooltipRenderer. setTooltips swaps in a new list, but
     * the renderer keeps the one it got at construction.
     */
    List<String> tooltips = new ArrayList<>();

    public Bar() {
        // The renderer is given the list held at this moment. A later changeToolTip refills this
        // same list, so the renderer sees the new lines.
        this.tooltipRenderer = new TooltipRenderer(14935011, 0x000000, TooltipRenderer.TitlePosition.CENTER, 1.0F, 0.6F, 1, null, tooltips);

    }

    /**
     * Empty in this class.
     */
    public void background(Tessellator tess, Minecraft mc, int mouseX, int mouseY, float partialTick) { }

    public void render(Minecraft mc, int mouseX, int mouseY, float partialTick) { }

    /**
     * Fills left to right: the quad width is width times getPercent, and quadTex takes its texture
     * width from that same value. The texture is therefore cut off, not squeezed; at value 30 of
     * 120 with width 80, 20 pixels of texture are drawn.
     */
    public void renderBar(
        Minecraft mc, int u, int v,
        int x, int y,
        int width, int height
    ) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        quadTex(
            tessellator,
            x, y,
            u, v,
            width * getPercent(),
            height
        );

        tessellator.func_78381_a();
    }

    /**
     * Same as the int overload, but with float coordinates and no Minecraft argument.
     */
    public void renderBar(
        int u, int v,
        float x, float y,
        float width, float height
    ) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        quadTex(
                tessellator,
                x, y,
                u, v,
            width * getPercent(),
                height
        );

        tessellator.func_78381_a();
    }

    /**
     * Draws the full stored size at the stored position, ignoring value, so it suits a background
     * or frame behind a scaled bar.
     */
    public void renderBar(int u, int v) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        quadTex(
            tessellator,
            getX(), getY(),
            u, v,
            getWidth(), getHeight()
        );

        tessellator.func_78381_a();
    }

    /**
     * Bounds are truncated to int before being passed, so a bar at x 10.7 is tested as starting at
     * 10.
     */
    public void renderNewToolTip(int mouseX, int mouseY) {
        this.tooltipRenderer.setToolTipTitleColor(tooltipColor);
        this.tooltipRenderer.renderAreaWithTooltip(
            (int) getX(), (int) getY(),
            (int) getWidth(), (int) getHeight(),
            mouseX, mouseY
        );
    }

    public void renderToolTip(Minecraft mc, int mouseX, int mouseY, String color) {

        // Hit test uses the stored fields: it is exclusive on the left and top edges and inclusive
        // on the right and bottom. With x 10 and width 20, mouseX 10 misses and mouseX 30 hits.
        if (!(mouseX > x && mouseX <= x + width && mouseY > y && mouseY <= y + height)) return;
        if (tooltips.isEmpty()) return;

        FontRenderer font = mc.field_71466_p;

        int screenW = mc.field_71462_r.field_146294_l;
        int screenH = mc.field_71462_r.field_146295_m;

        glDisable(GL_TEXTURE_2D);
        RenderHelper.func_74518_a();
        glDisable(GL_LIGHTING);
        glDisable(GL_DEPTH_TEST);

        // Box width comes from the widest line, measured with the current font.
        int maxWidth = 0;

        for (String line : tooltips) {
            int lineWidth = font.func_78256_a(line);
            if (lineWidth > maxWidth) maxWidth = lineWidth;
        }

        int mouseOffsetX = mouseX + 12;
        int offsetY = mouseY - 12;
        // One line is 8 pixels tall. Each extra line adds 10, and there is a 2-pixel gap below the
        // first line, so three lines give 8 + 2 + 20 = 30.
        int totalHeight = 8;

        if (tooltips.size() > 1) totalHeight += 2 + (tooltips.size() - 1) * 10;

        // If the box would run past the right screen edge, it moves to the left of the cursor:
        // mouseX + 12 - 28 - maxWidth puts its right side 16 pixels left of the mouse.
        if (mouseOffsetX + maxWidth > screenW) {
            mouseOffsetX -= 28 + maxWidth;
        }

        // Clamps the box so its bottom plus the 6-pixel frame stays on screen; only the bottom
        // edge is checked, not the top.
        if (offsetY + totalHeight + 6 > screenH) {
            offsetY = screenH - totalHeight - 6;
        }

        final int bgColor = 0xf0100010;
        final int borderColorStart = 0x505000ff;
        // same alpha as the start color, RGB at half brightness
        final int borderColorEnd = (borderColorStart & 0xfefefe) >> 1 | borderColorStart & 0xff000000;

        gradGlCallsBegin();
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        // The first five rects paint the dark background: a strip above, a strip below, the body,
        // and one-pixel strips at left and right. The last four paint the colored border, fading
        // from borderColorStart at the top to borderColorEnd at the bottom.
        drawGradientRect(
                mouseOffsetX - 3, offsetY - 4,
                mouseOffsetX + maxWidth + 3,
                offsetY - 3,
                bgColor, bgColor
        );
        drawGradientRect(
                mouseOffsetX - 3,
                offsetY + totalHeight + 3,
                mouseOffsetX + maxWidth + 3,
                offsetY + totalHeight + 4,
                bgColor, bgColor
        );
        drawGradientRect(
                mouseOffsetX - 3, offsetY - 3,
                mouseOffsetX + maxWidth + 3,
                offsetY + totalHeight + 3,
                bgColor, bgColor
        );
        drawGradientRect(
                mouseOffsetX - 4, offsetY - 3,
                mouseOffsetX - 3,
                offsetY + totalHeight + 3,
                bgColor, bgColor
        );
        drawGradientRect(
                mouseOffsetX + maxWidth + 3, offsetY - 3,
                mouseOffsetX + maxWidth + 4,
                offsetY + totalHeight + 3,
                bgColor, bgColor
        );
        drawGradientRect(
                mouseOffsetX - 3, offsetY - 3 + 1,
                mouseOffsetX - 3 + 1,
                offsetY + totalHeight + 3 - 1,
                borderColorStart, borderColorEnd
        );
        drawGradientRect(
                mouseOffsetX + maxWidth + 2, offsetY - 3 + 1,
                mouseOffsetX + maxWidth + 3,
                offsetY + totalHeight + 3 - 1,
                borderColorStart, borderColorEnd
        );
        drawGradientRect(
                mouseOffsetX - 3, offsetY - 3,
                mouseOffsetX + maxWidth + 3,
                offsetY - 3 + 1,
                borderColorStart, borderColorStart
        );
        drawGradientRect(
                mouseOffsetX - 3,
                offsetY + totalHeight + 2,
                mouseOffsetX + maxWidth + 3,
                offsetY + totalHeight + 3,
                borderColorEnd, borderColorEnd
        );

        // drawGradientRect only adds vertices, so all nine rects must sit between these two
        // Tessellator calls and inside the gradient GL state.
        tessellator.func_78381_a();
        gradGlCallsEnd();

        for (int lineIndex = 0; lineIndex < tooltips.size(); lineIndex++) {
            String lineText = tooltips.get(lineIndex);
            // Passing null as color throws NullPointerException, because equals is called on it;
            // only the exact string "null" selects tooltipColor.
            font.func_78261_a(
                    lineText,
                    mouseOffsetX, offsetY,
                    color.equals("null") ? tooltipColor : Utils.getColor(color)
            );

            // The extra 2 pixels after the first line match the +2 added to totalHeight above.
            if (lineIndex == 0) offsetY += 2;
            offsetY += 10;
        }

        // Re-enables lighting, depth test and texturing whatever their state was before the call.
        glEnable(GL_LIGHTING);
        glEnable(GL_DEPTH_TEST);
        RenderHelper.func_74519_b();
        glEnable(GL_TEXTURE_2D);
    }

    public void changePosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void changeBound(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Clears and refills the same list instance so the TooltipRenderer still sees it. With no
     * arguments the list ends up empty, and renderToolTip then draws nothing.
     */
    public void changeToolTip(String... lines) {
        this.tooltips.clear();
        this.tooltips.addAll(Arrays.asList(lines));
    }

    public void changeTextureBar(final String texture) {
        this.texturePath = texture;
    }

    /**
     * The top two vertices take topColor and the bottom two take bottomColor. Under the smooth
     * shading set by gradGlCallsBegin, the color blends vertically between them.
     */
    protected void drawGradientRect(
        int x, int y,
        int right, int bottom,
        int topColor, int bottomColor
    ) {

        Tessellator tess = Tessellator.field_78398_a;
        final double zLevel = 300.0;
        withColor(tess, topColor);
        tess.func_78377_a(right, y, zLevel);
        tess.func_78377_a(x, y, zLevel);
        withColor(tess, bottomColor);
        tess.func_78377_a(x, bottom, zLevel);
        tess.func_78377_a(right, bottom, zLevel);
    }

    /**
     * Must be paired with gradGlCallsEnd. Texturing is turned off so vertex colors show, and alpha
     * blending lets the translucent tooltip colors mix with what is behind.
     */
    protected void gradGlCallsBegin() {
        glDisable(GL_TEXTURE_2D);
        glEnable(GL_BLEND);
        glDisable(GL_ALPHA_TEST);

        OpenGlHelper.func_148821_a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, 1, 0);
        glShadeModel(GL_SMOOTH);
    }

    protected void gradGlCallsEnd() {
        glShadeModel(GL_FLAT);
        glDisable(GL_BLEND);
        glEnable(GL_ALPHA_TEST);
        glEnable(GL_TEXTURE_2D);
    }

    /**
     * Unpacks an ARGB int into 0 to 1 floats: 0xf0100010 gives alpha 240/255, red 16/255, green 0
     * and blue 16/255.
     */
    private void withColor(Tessellator tess, int color) {
        float alpha = (float) (color >> 24 & 0xff) / 255.0F;
        float red = (float) (color >> 16 & 0xff) / 255.0F;
        float green = (float) (color >> 8 & 0xff) / 255.0F;
        float blue = (float) (color & 0xff) / 255.0F;
        tess.func_78369_a(red, green, blue, alpha);
    }

    /**
     * Vertices run bottom-left, bottom-right, top-right, top-left, with screen y growing downward.
     * Texture coordinates are pixel offsets over 256: u 0, v 10, width 50 and height 8 map to 0 to
     * 50/256 across and 10/256 to 18/256 down.
     */
    protected void quadTex(
        Tessellator tess,
        double x, double y,
        int u, int v,
        double width, double height
    ) {
        // size of one texel in a 256x256 texture
        float textPixel = 1.0F / 256.0F;
        tess.func_78374_a(
            x, y + height, 0.0D,
            u * textPixel, (float) (v + height) * textPixel
        );
        tess.func_78374_a(
            x + width,
            y + height, 0.0D,
            (float) (u + width) * textPixel, (float) (v + height) * textPixel
        );
        tess.func_78374_a(
            x + width, y, 0.0D,
            (float) (u + width) * textPixel, v * textPixel
        );
        tess.func_78374_a(x, y, 0.0D, u * textPixel, v * textPixel);
    }

    /**
     * Double division: maxValue 0 gives Infinity, or NaN when value is also 0, and that flows
     * straight into the quad sizes.
     */
    protected double getPercent() {
        return getValue() / getMaxValue();
    }

    /**
     * Aspects are taken in the entry set's iteration order. Bar i gets aspect i's amount, a
     * two-line tooltip such as "12.0 / 64.0" and the aspect's color. Bars with no matching aspect
     * are zeroed and cleared, and extra aspects are dropped. maxValue is not touched here.
     */
    public static void updateVisListBarValues(
        FastAspectList aspectList,
        double aspectLimit,
        List<Bar> visBar, int barCount
    ) {
        List<Aspect> aspects = new ArrayList<>();
        aspectList.object2DoubleEntrySet().forEach(entry -> aspects.add(entry.getKey()));

        // A list holding only a null key counts as empty. Only here does barCount limit how many
        // bars are reset. A truly empty list takes the other branch, which zeroes every bar.
        if (aspects.size() == 1 && aspects.get(0) == null) {
            IntStream.range(0, Math.min(barCount, visBar.size())).forEach(i -> {
                visBar.get(i).setValue(0);
                visBar.get(i).changeToolTip();
            });
        }
        else IntStream.range(0, visBar.size()).forEach(i -> {
            if (i < aspects.size()) {
                visBar.get(i).setValue(aspectList.getDouble(aspects.get(i)));
                visBar.get(i).changeToolTip(
                    aspects.get(i).getName(),
                    String.format(
                        "%s / %s",
                        aspectList.getDouble(aspects.get(i)),
                        aspectLimit
                    )
                );
                visBar.get(i).setTooltipColor(aspects.get(i).getColor());
            } else {
                visBar.get(i).setValue(0);
                visBar.get(i).changeToolTip();
            }
        });
    }

    /**
     * direction selects the fill. 1 scales height down from y, 3 does the same truncated to int,
     * and any other value scales width.
     */
    public void renderBarWithTexture(
        Minecraft mc, int u, int v,
        int x, int y,
        int width, int height, int direction
    ) {
        Tessellator tessellator = Tessellator.field_78398_a;
        TextureUtils.bindTexture(texturePath);
        tessellator.func_78382_b();

        switch (direction) {
            case 1 -> quadTex(
                tessellator, x, y,
                u, v, width,
                height * getPercent()
            );
            case 2 -> {
                // Case 2 draws the empty part: with height 40, value 10 and max 40 the drawn
                // height is 30. A value of 0 counts as full, so nothing is drawn.
                double valueTest = getValue() == 0 ? getMaxValue() : getValue();
                int adjustedHeight = (int) (height * (valueTest / getMaxValue()));
                quadTex(tessellator, x, y, u, v, width, height - adjustedHeight);
            }
            case 3 -> {
                int adjustedHeight = (int) (height * getPercent());
                quadTex(tessellator, x, y, u, v, width, adjustedHeight);
            }
            default -> quadTex(
                tessellator, x, y,
                u, v, width * getPercent(),
                height
            );
        }

        tessellator.func_78381_a();
    }

    public double getValue() {
        return value;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public String getTexturePath() {
        return texturePath;
    }

    public int getTooltipColor() {
        return tooltipColor;
    }

    public TooltipRenderer getTooltipRenderer() {
        return tooltipRenderer;
    }

    public List<String> getTooltips() {
        return tooltips;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setTexturePath(String texturePath) {
        this.texturePath = texturePath;
    }

    public void setTooltipColor(int tooltipColor) {
        this.tooltipColor = tooltipColor;
    }

    public void setTooltipRenderer(TooltipRenderer tooltipRenderer) {
        this.tooltipRenderer = tooltipRenderer;
    }

    public void setTooltips(List<String> tooltips) {
        this.tooltips = tooltips;
    }
}
