// Stand-in for Thaumic Tinkerer's tool-mode HUD: the text it shows (drawing is a no-op here).
package thaumic.tinkerer.client.core.handler.kami;

public class ToolModeHUDHandler {
    public static String currentTooltip;

    public static void setTooltip(String tooltip) {
        currentTooltip = tooltip;
    }
}
