/*
 * Draws tooltip boxes for GUI screens in two ways. An instance holds colours, alphas, border
 * width, title alignment and the current title and info lines. renderSquareWithTooltip and
 * renderAreaWithTooltip test the mouse against a rectangle, and renderSquareWithTooltip first
 * draws a textured square from the helper sheet. On a hit, renderTooltipOnSquare picks a position
 * that stays on screen and renderTooltip draws shadow, background, border and text in that order.
 * The static renderTooltip uses fixed colours and a fixed depth, and it saves and restores
 * lighting and depth-test state around itself; every coloured rectangle goes through one of the
 * two drawGradientRect overloads.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.component;

import java.awt.Color;
import java.util.List;

import lombok.Data;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.TextureUtils;

@Data
public class TooltipRenderer {

    /**
     * The top byte of this colour is ignored, because applyAlphaToColor replaces it with
     * borderAlpha when the border is drawn; backgroundColor is treated the same way with
     * backgroundAlpha.
     */
    private final int borderColor;
    private final int backgroundColor;
    /**
     * Unlike the other two colours, this one is used with its own alpha byte unchanged.
     */
    private final int shadowColor;

    private final TitlePosition titlePosition;

    /**
     * Expected range is 0..1 for both alphas; applyAlphaToColor turns them into the alpha byte.
     */
    private final float borderAlpha;
    private final float backgroundAlpha;

    /**
     * Number of one-pixel rings drawn outward from the box edge; 0 or less draws no border.
     */
    private final int borderWidth;

    private String title;
    /**
     * Must be non-null: the width, height and text code iterate it without a check, while title
     * may be null.
     */
    private List<String> info;
    /**
     * Passed unchanged as the title's colour argument to the font renderer; -1 is 0xFFFFFFFF, the
     * same value the info lines use.
     */
    private int toolTipTitleColor = -1;

    public TooltipRenderer(int borderColor, int backgroundColor, int shadowColor, TitlePosition titlePosition, float borderAlpha, float backgroundAlpha, int borderWidth, String title, List<String> info) {
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.shadowColor = shadowColor;
        this.titlePosition = titlePosition;

        this.borderAlpha = borderAlpha;
        this.backgroundAlpha = backgroundAlpha;

        this.borderWidth = borderWidth;

        this.title = title;
        this.info = info;
    }

    /**
     * Derives the shadow colour from the border colour via darkenColor.
     */
    public TooltipRenderer(int borderColor, int backgroundColor, TitlePosition titlePosition, float borderAlpha, float backgroundAlpha, int borderWidth, String title, List<String> info) {
        this(borderColor, backgroundColor, darkenColor(borderColor), titlePosition, borderAlpha, backgroundAlpha, borderWidth, title, info);
    }

    /**
     * Same as the previous constructor with a one-pixel border.
     */
    public TooltipRenderer(int borderColor, int backgroundColor, TitlePosition titlePosition, float borderAlpha, float backgroundAlpha, String title, List<String> info) {
        this(borderColor, backgroundColor, titlePosition, borderAlpha, backgroundAlpha, 1, title, info);
    }

    private static final String guiHelpersPath = "textures/gui/helpers.png";

    /**
     * xOffset and yOffset pick the source region of the 256x256 helper sheet that drawSquare
     * samples.
     */
    public void renderSquareWithTooltip(int squareX, int squareY, int squareSizeX, int squareSizeY, int xOffset, int yOffset, int mouseX, int mouseY) {
        renderSquare(squareX, squareY, squareSizeX, squareSizeY, xOffset, yOffset, mouseX, mouseY, true);
    }

    /**
     * Checks the area and shows the tooltip but draws nothing for the area itself.
     */
    public void renderAreaWithTooltip(int squareX, int squareY, int squareSizeX, int squareSizeY, int mouseX, int mouseY) {
        renderSquare(squareX, squareY, squareSizeX, squareSizeY, 0, 0, mouseX, mouseY, false);
    }

    private void renderSquare(int squareX, int squareY, int squareSizeX, int squareSizeY, int xOffset, int yOffset, int mouseX, int mouseY, boolean drawSquare) {
        // Resets the current GL colour to opaque white so a colour left by earlier drawing does
        // not tint the textured square.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        boolean mouseOnSquare = isMouseOverSquare(squareX, squareY, squareSizeX, squareSizeY, mouseX, mouseY);
        if (drawSquare) {
            drawSquare(squareX, squareY, xOffset, yOffset, squareSizeX, squareSizeY);
        }
        if (mouseOnSquare) {
            renderTooltipOnSquare(mouseX, mouseY);
        }
    }

    /**
     * Both edges are inclusive, so a 16-wide square at x=10 reacts for mouseX 10 through 26, which
     * is 17 columns.
     */
    public boolean isMouseOverSquare(int squareX, int squareY, int squareSizeX, int squareSizeY, int mouseX, int mouseY) {
        return mouseX >= squareX && mouseX <= squareX + squareSizeX && mouseY >= squareY && mouseY <= squareY + squareSizeY;
    }

    /**
     * Places the tooltip 5 px right of and 5 px above the cursor, and flips it to the other side
     * on an axis where it would cross the screen edge. Example: screen width 320, mouseX 300,
     * tooltip width 50 gives 305+12+50 = 367 > 320, so tooltipX = 300-50-5-12 = 233; renderTooltip
     * then adds 12, so the box spans 245..295 and ends left of the cursor.
     */
    public void renderTooltipOnSquare(int mouseX, int mouseY) {
        int tooltipX = mouseX + 5;
        int tooltipY = mouseY - 5;
        // The screen size is taken in scaled GUI units, which also covers the Auto GUI scale.
        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

        int screenWidth = sr.func_78326_a();
        int screenHeight = sr.func_78328_b();

        int tooltipWidth = calculateTooltipWidth(Minecraft.func_71410_x().field_71466_p, title, info);
        int tooltipHeight = calculateTooltipHeight(info);

        if (tooltipX + 12 + tooltipWidth > screenWidth) {
            tooltipX = mouseX - tooltipWidth - 5 - 12;
        }
        // Unlike the horizontal check, this one does not include the -12 shift that renderTooltip
        // applies to y.
        if (tooltipY + tooltipHeight > screenHeight) {
            tooltipY = mouseY - tooltipHeight - 5;
        }

        renderTooltip(tooltipX, tooltipY);
    }

    /**
     * Texture coordinates are pixel offsets divided by 256, so the bound image is addressed as a
     * 256x256 sheet; offset 16 with size 16 samples u 0.0625..0.125. The vertices run bottom-left,
     * bottom-right, top-right, top-left.
     */
    private void drawSquare(int x, int y, int xOffset, int yOffset, int sizeWidth, int sizeHeight) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        TextureUtils.bindTexture(guiHelpersPath);

        Tessellator tessellator = Tessellator.field_78398_a;

        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + sizeHeight, 0, (double) (xOffset) / 256, (double) (yOffset + sizeHeight) / 256);
        tessellator.func_78374_a(x + sizeWidth, y + sizeHeight, 0, (double) (xOffset + sizeWidth) / 256, (double) (yOffset + sizeHeight) / 256);
        tessellator.func_78374_a(x + sizeWidth, y, 0, (double) (xOffset + sizeWidth) / 256, (double) (yOffset) / 256);
        tessellator.func_78374_a(x, y, 0, (double) (xOffset) / 256, (double) (yOffset) / 256);
        tessellator.func_78381_a();

        // Only blending is turned off again; 2D texturing stays enabled after the call.
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Width and height are recomputed here from the current title and info, so the box always
     * matches the text drawn in the same call.
     */
    private void renderTooltip(int x, int y) {
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

        int tooltipWidth = calculateTooltipWidth(fontRenderer, title, info);
        int tooltipHeight = calculateTooltipHeight(info);

        // renderTooltip adds its own +12/-12 shift, so the final box sits 12 pixels further right
        // and up than the position passed in; the horizontal edge check allows for this shift.
        int tooltipX = x + 12;
        int tooltipY = y - 12;

        // Draw order matters: each later layer is painted over the earlier ones, so the text ends
        // up on top.
        drawTooltipBackgroundAndShadow(tooltipX, tooltipY, tooltipWidth, tooltipHeight);
        drawTooltipBorder(tooltipX, tooltipY, tooltipWidth, tooltipHeight);
        drawTooltipText(fontRenderer, tooltipX, tooltipY, title, info);
    }

    /**
     * Starts from the title's measured width, or 0 when there is no title, and keeps the largest
     * value among the info lines.
     */
    private int calculateTooltipWidth(FontRenderer fontRenderer, String title, List<String> info) {
        int tooltipWidth = title != null ? fontRenderer.func_78256_a(title) : 0;
        for (String line : info) {
            int lineWidth = fontRenderer.func_78256_a(line);
            if (lineWidth > tooltipWidth) {
                tooltipWidth = lineWidth;
            }
        }
        return tooltipWidth;
    }

    /**
     * 10 px per info line, plus 8 for a title, or minus 2 without one, so the height ends at the
     * bottom of the last 8 px line. With a title and 3 lines: 30 + 8 = 38, and the last line
     * starts at y+30. Without a title: 30 - 2 = 28, and the last line starts at y+20.
     */
    private int calculateTooltipHeight(List<String> info) {
        int tooltipHeight = info.size() * 10;
        if (title != null) {
            tooltipHeight += 8;
        } else {
            tooltipHeight -= 2;
        }
        return tooltipHeight;
    }

    private void drawTooltipBackgroundAndShadow(int x, int y, int width, int height) {
        // Draw the shadow
        drawGradientRect(x - 3, y - 4, x + width + 3, y - 3, shadowColor, shadowColor);
        // The top and bottom strips and the left and right strips leave one-pixel notches at the
        // corners, so the box reads with slightly rounded corners.
        drawGradientRect(x - 3, y + height + 3, x + width + 3, y + height + 4, shadowColor, shadowColor);
        drawGradientRect(x - 3, y - 3, x + width + 3, y + height + 3, shadowColor, shadowColor);
        drawGradientRect(x - 4, y - 3, x - 3, y + height + 3, shadowColor, shadowColor);
        drawGradientRect(x + width + 3, y - 3, x + width + 4, y + height + 3, shadowColor, shadowColor);

        // Draw the background with alpha
        int backgroundColorWithAlpha = applyAlphaToColor(backgroundColor, backgroundAlpha);
        // The background fills the same rectangle as the middle shadow rectangle and is blended
        // over it.
        drawGradientRect(x - 3, y - 3, x + width + 3, y + height + 3, backgroundColorWithAlpha, backgroundColorWithAlpha);
    }

    /**
     * Ring i covers x-3-i .. x+width+3+i on each side, so ring 0 lies just inside the background
     * edge and each further ring grows one pixel outward. With borderWidth 2, the left edge gets
     * columns x-3 and x-4.
     */
    private void drawTooltipBorder(int x, int y, int width, int height) {
        int borderColorWithAlpha = applyAlphaToColor(borderColor, borderAlpha);
        for (int i = 0; i < borderWidth; i++) {
            drawGradientRect(x - 3 - i, y - 3 - i, x + width + 3 + i, y - 2 - i, borderColorWithAlpha, borderColorWithAlpha);
            drawGradientRect(x - 3 - i, y + height + 2 + i, x + width + 3 + i, y + height + 3 + i, borderColorWithAlpha, borderColorWithAlpha);
            drawGradientRect(x - 3 - i, y - 3 - i, x - 2 - i, y + height + 3 + i, borderColorWithAlpha, borderColorWithAlpha);
            drawGradientRect(x + width + 2 + i, y - 3 - i, x + width + 3 + i, y + height + 3 + i, borderColorWithAlpha, borderColorWithAlpha);
        }
    }

    /**
     * The title goes on the first row and each info line follows 10 px lower; only the title is
     * shifted by alignment, and info lines always start at x.
     */
    private void drawTooltipText(FontRenderer fontRenderer, int x, int y, String title, List<String> info) {
        int titleX = title != null ? calculateTitleX(fontRenderer, x, title, info) : x;
        if (title != null) {
            fontRenderer.func_78261_a(title, titleX, y, toolTipTitleColor);
            y += 10;
        }
        for (String line : info) {
            fontRenderer.func_78261_a(line, x, y, -1);
            y += 10;
        }
    }

    /**
     * Example: tooltip width 60 and title width 25 give x+17 for CENTER (integer division drops
     * the half pixel) and x+35 for RIGHT. LEFT takes the default branch. A null titlePosition
     * makes the switch throw NullPointerException.
     */
    private int calculateTitleX(FontRenderer fontRenderer, int x, String title, List<String> info) {
        int tooltipWidth = calculateTooltipWidth(fontRenderer, title, info);
        int titleWidth = fontRenderer.func_78256_a(title);
        switch (titlePosition) {
            case CENTER:
                return x + (tooltipWidth - titleWidth) / 2;
            case RIGHT:
                return x + tooltipWidth - titleWidth;
            default:
                return x;
        }
    }

    /**
     * Texturing is disabled while the quad is filled, so the quad gets plain vertex colours.
     * Afterwards texturing is left enabled and blending disabled, whatever state they had before
     * the call.
     */
    private void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        // The two top vertices take startColor and the two bottom ones take endColor, so with
        // smooth shading the fill blends from top to bottom.
        bindColorRGBA_F(tessellator, startColor);
        tessellator.func_78377_a(right, top, 0.0D);
        tessellator.func_78377_a(left, top, 0.0D);

        bindColorRGBA_F(tessellator, endColor);
        tessellator.func_78377_a(left, bottom, 0.0D);
        tessellator.func_78377_a(right, bottom, 0.0D);

        tessellator.func_78381_a();

        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Splits an ARGB int into bytes; masking with 255 after the arithmetic shift drops the sign
     * bits, so 0x80FF0000 yields alpha 128/255 ≈ 0.502 and red 1.0.
     */
    private void bindColorRGBA_F(Tessellator tessellator, int color) {
        float alpha = (float) (color >> 24 & 255) / 255.0F;
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;
        tessellator.func_78369_a(red, green, blue, alpha);
    }

    /**
     * Scales each RGB channel by 0.8 with truncation and keeps alpha; channel 255 becomes 204, and
     * 101 becomes 80 (80.8 truncated).
     */
    private static int darkenColor(int color) {
        int alpha = (color >> 24) & 0xFF;
        int red = (int) (((color >> 16) & 0xFF) * 0.8);
        int green = (int) (((color >> 8) & 0xFF) * 0.8);
        int blue = (int) ((color & 0xFF) * 0.8);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * The alpha byte is truncated, so 0.5 gives 127. The mask keeps the result in one byte, so
     * values above 1 wrap: 1.5 gives 382 & 0xFF = 126.
     */
    private static int applyAlphaToColor(int color, float alpha) {
        int alphaInt = ((int) (alpha * 255.0f)) & 0xFF;
        return (alphaInt << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Standalone tooltip with fixed colours, independent of any instance state. An empty list
     * returns before any GL state is touched.
     */
    public static void renderTooltip(int x, int y, List<String> tooltipData, Color strColor, FontRenderer fontRenderer) {
        if (tooltipData.isEmpty()) {
            return;
        }

        // Lighting is read here so that it is switched back on at the end only if it was on before
        // the call.
        boolean lighting = GL11.glGetBoolean(GL11.GL_LIGHTING);

        if (lighting) {
            RenderHelper.func_74518_a();
        }

        final int gap = 10;
        int esWidth = 0;

        for (String toolTip : tooltipData) {
            int width = fontRenderer.func_78256_a(toolTip);
            if (width > esWidth) {
                esWidth = width;
            }
        }

        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

        // Flips to the left of x when the text would pass the screen width. Example: width 320, x
        // 300, text 40 wide: 355 > 320, so x becomes 236, pX 248, and the text ends at 288.
        if (x + 15 + esWidth > sr.func_78326_a()) {
            x -= esWidth + 24;
        }

        int pX = x + 12;
        int pY = y - 12;
        int sumLineHeight = 8;

        // The first line is followed by an extra 2 px gap, which the drawing loop also adds. With
        // 3 lines: 8 + 2 + 20 = 30, lines start at pY, pY+12 and pY+22, and the last one ends at
        // pY+30.
        if (tooltipData.size() > 1) {
            sumLineHeight += 2 + (tooltipData.size() - 1) * 10;
        }

        // Passed to every quad below as its z coordinate.
        float z = 500;

        drawTooltipBackgroundAndBorder(pX, pY, esWidth, sumLineHeight, z);

        // Depth testing is off while the text is drawn, so the background quads cannot hide the
        // lines; it is switched back on afterwards.
        GL11.glDisable(GL11.GL_DEPTH_TEST);

        for (int i = 0; i < tooltipData.size(); i++) {
            String str = tooltipData.get(i);

            fontRenderer.func_78261_a(str, pX, pY, strColor.getRGB());

            if (i == 0) {
                pY += 2;
            }

            pY += gap;
        }

        GL11.glColor4f(1f, 1f, 1f, 1f);

        GL11.glEnable(GL11.GL_DEPTH_TEST);

        if (lighting) RenderHelper.func_74519_b();

        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    private static void drawTooltipBackgroundAndBorder(int x, int y, int width, int height, float z) {
        int backgroundColor = 0xF0100010;
        int borderColorStart = 0x505000FF;
        // Clearing the low bit of each RGB byte before shifting keeps bits from crossing channels,
        // so every channel is halved and alpha is kept: 0x505000FF becomes 0x5028007F.
        int borderColorEnd = (borderColorStart & 0xFEFEFE) >> 1 | borderColorStart & 0xFF000000;

        drawGradientRect(x - 3, y - 4, x + width + 3, y - 3, z, backgroundColor, backgroundColor);
        drawGradientRect(x - 3, y + height + 3, x + width + 3, y + height + 4, z, backgroundColor, backgroundColor);
        drawGradientRect(x - 3, y - 3, x + width + 3, y + height + 3, z, backgroundColor, backgroundColor);
        drawGradientRect(x - 4, y - 3, x - 3, y + height + 3, z, backgroundColor, backgroundColor);
        drawGradientRect(x + width + 3, y - 3, x + width + 4, y + height + 3, z, backgroundColor, backgroundColor);
        // The side borders run from the start colour at the top to the end colour at the bottom;
        // the top edge is solid start colour and the bottom edge solid end colour, so the frame
        // reads as one vertical gradient.
        drawGradientRect(x - 3, y - 3 + 1, x - 3 + 1, y + height + 3 - 1, z, borderColorStart, borderColorEnd);
        drawGradientRect(x + width + 2, y - 3 + 1, x + width + 3, y + height + 3 - 1, z, borderColorStart, borderColorEnd);
        drawGradientRect(x - 3, y - 3, x + width + 3, y - 3 + 1, z, borderColorStart, borderColorStart);
        drawGradientRect(x - 3, y + height + 2, x + width + 3, y + height + 3, z, borderColorEnd, borderColorEnd);
    }

    /**
     * Same quad layout as the instance overload, but with a caller-chosen z. It also disables the
     * alpha test so low-alpha pixels are still drawn, and re-enables the alpha test afterwards.
     */
    private static void drawGradientRect(int left, int top, int right, int bottom, float z, int startColor, int endColor) {
        float startAlpha = (float) (startColor >> 24 & 255) / 255.0F;
        float startRed = (float) (startColor >> 16 & 255) / 255.0F;
        float startGreen = (float) (startColor >> 8 & 255) / 255.0F;
        float startBlue = (float) (startColor & 255) / 255.0F;
        float endAlpha = (float) (endColor >> 24 & 255) / 255.0F;
        float endRed = (float) (endColor >> 16 & 255) / 255.0F;
        float endGreen = (float) (endColor >> 8 & 255) / 255.0F;
        float endBlue = (float) (endColor & 255) / 255.0F;

        GL11.glDisable(3553);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(770, 771);
        GL11.glShadeModel(7425);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a(startRed, startGreen, startBlue, startAlpha);
        tessellator.func_78377_a(right, top, z);
        tessellator.func_78377_a(left, top, z);
        tessellator.func_78369_a(endRed, endGreen, endBlue, endAlpha);
        tessellator.func_78377_a(left, bottom, z);
        tessellator.func_78377_a(right, bottom, z);
        tessellator.func_78381_a();

        GL11.glShadeModel(7424);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(3553);
    }

    /**
     * Horizontal alignment of the title within the tooltip width; calculateTitleX treats LEFT as
     * its default case.
     */
    public enum TitlePosition {
        LEFT, CENTER, RIGHT
    }
}
