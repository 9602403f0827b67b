/*
 * Client-side drawing helpers that bind textures under the mod's namespace and draw icon-textured,
 * flat-colored and outlined rectangles through the shared Tessellator. getColor turns hex strings
 * into packed ARGB ints, which drawColoredRect and drawRectOutline unpack through bindColor. Both
 * colored-rectangle methods turn blending on and texturing off for the draw, then texturing back
 * on and blending off. That leaves those two states in the same setting whatever the caller had
 * before.
 */
package su.ixneren.ar1ls.metalocker.api.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.metalocker.Reference;

public final class TextureUtils {

    public static void bindTexture(String texturePath) {
        // The path resolves under the mod's namespace, so "textures/x.png" becomes
        // metalocker:textures/x.png.
        ResourceLocation resourceLocation = new ResourceLocation(Reference.MOD_ID, texturePath);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);
    }

    /**
     * u and v act as width and height offsets from (x, y). No texture coordinates are emitted.
     */
    private static void renderQuad(Tessellator tess, double x, double y, double u, double v, int color) {
        tess.func_78382_b();
        tess.func_78378_d(color);
        tess.func_78377_a(x + 0, y + 0, 0);
        tess.func_78377_a(x + 0, y + v, 0);
        tess.func_78377_a(x + u, y + v, 0);
        tess.func_78377_a(x + u, y + 0, 0);
        tess.func_78381_a();
    }

    /**
     * u and v are the drawn width and height. Along x, the texture coordinate is func_94209_e at x
     * and func_94212_f at x + u. Along y, it is func_94206_g at y and func_94210_h at y + v.
     */
    public static void drawTexturedModelRectFromIconD(double x, double y, IIcon icon, double u, double v) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + v, 0, icon.func_94209_e(), icon.func_94210_h());
        tessellator.func_78374_a(x + u, y + v, 0, icon.func_94212_f(), icon.func_94210_h());
        tessellator.func_78374_a(x + u, y + 0, 0, icon.func_94212_f(), icon.func_94206_g());
        tessellator.func_78374_a(x + 0, y + 0, 0, icon.func_94209_e(), icon.func_94206_g());
        tessellator.func_78381_a();
    }

    /**
     * Expects "#RRGGBB" or "#RRGGBBAA". The first character is skipped without a check, and
     * non-hex digits make parseInt throw NumberFormatException. "#FF8000" gives r 255, g 128 and b
     * 0 with alpha forced to 255, packed as 0xFFFF8000. The nine-character form takes alpha from
     * its last two digits, and any other length returns 1.
     */
    public static int getColor(String color) {
        switch(color.length()) {
            case 7: {
                int r = Integer.parseInt(color.substring(1,3),16);
                int g = Integer.parseInt(color.substring(3,5),16);
                int b = Integer.parseInt(color.substring(5,7),16);
                return 255 << 24 | r << 16 | g << 8 | b;
            }
            case 9: {
                int r = Integer.parseInt(color.substring(1,3),16);
                int g = Integer.parseInt(color.substring(3,5),16);
                int b = Integer.parseInt(color.substring(5,7),16);
                int a = Integer.parseInt(color.substring(7,9),16);
                return a << 24 | r << 16 | g << 8 | b;
            }
            default: {
                return 1;
            }
        }
    }

    public static void drawColoredRect(float x, float y, float width, float height, int color) {
        Tessellator tessellator = Tessellator.field_78398_a;

        // With texturing off, the flat color is not mixed with a bound texture, and SRC_ALPHA
        // blending lets the color's alpha show through.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        tessellator.func_78382_b();
        bindColor(tessellator, color);

        tessellator.func_78377_a(x, y + height, 0);
        tessellator.func_78377_a(x + width, y + height, 0);
        tessellator.func_78377_a(x + width, y, 0);
        tessellator.func_78377_a(x, y, 0);
        tessellator.func_78381_a();

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        
        // Сбрасываем цвет на белый
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static void drawRectOutline(float x, float y, float width, float height, int color, float lineWidth) {
        Tessellator tessellator = Tessellator.field_78398_a;

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Устанавливаем толщину линии
        GL11.glLineWidth(lineWidth);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);

        // GL_LINES draws one segment per vertex pair, so the eight vertices below make four edges,
        // along y, x + width, y + height and x. Each corner is emitted twice.
        tessellator.func_78371_b(GL11.GL_LINES);
        bindColor(tessellator, color);

        tessellator.func_78377_a(x, y, 0);
        tessellator.func_78377_a(x + width, y, 0);
        tessellator.func_78377_a(x + width, y, 0);
        tessellator.func_78377_a(x + width, y + height, 0);
        tessellator.func_78377_a(x + width, y + height, 0);
        tessellator.func_78377_a(x, y + height, 0);
        tessellator.func_78377_a(x, y + height, 0);
        tessellator.func_78377_a(x, y, 0);
        tessellator.func_78381_a();

        // Smoothing, texturing and blending are reset here, but the line width set above stays in
        // effect for later drawing.
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private static void bindColor(Tessellator tessellator, int color) {
        // Unpacks ARGB into 0–1 floats. Masking with 255 removes sign extension, so 0x80FF0000
        // gives alpha about 0.5, red 1, and green and blue 0.
        float alpha = (color >> 24 & 255) / 255.0F;
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;

        tessellator.func_78369_a(red, green, blue, alpha);
    }

    private TextureUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
