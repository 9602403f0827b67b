// Stand-in for metalib's CustomFontRenderer: measures text (§x and #RRGGBB colour codes take no width);
// drawing is a no-op.
package su.ixneren.lib.api.fonts;

public class CustomFontRenderer {
    private static String strip(String text) {
        return text.replaceAll("\u00a7.", "").replaceAll("#[0-9A-Fa-f]{6}", "");
    }

    public static float getStringWidthNoColor(CustomFont font, String text, float size) {
        return strip(text).length() * font.getAdvance() * size;
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size, int color, PlaceType place) {
    }

    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color, int shadowColor, float shadow, PlaceType place) {
    }

    public static void drawStringNoColor(CustomFont font, String text, float x, float y, float size, int color, PlaceType place) {
    }
}
