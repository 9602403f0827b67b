// Stand-in for Botania's client RenderHelper: drawing, a no-op here.
package vazkii.botania.client.core.helper;

public final class RenderHelper {
    private RenderHelper() {
    }

    public static void drawTexturedModalRect(int x, int y, float z, int u, int v, int width, int height) {
    }
}
