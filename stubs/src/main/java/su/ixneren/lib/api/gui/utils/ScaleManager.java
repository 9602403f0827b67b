// Stand-in for metalib's ScaleManager: scales sizes laid out for a 1920x1080 display to the real display.
package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;

public class ScaleManager {
    public static float screenCenterX;
    public static float screenCenterY;
    private static float scale = 1;

    public static void update() {
        Minecraft mc = Minecraft.func_71410_x();
        scale = Math.min(mc.field_71443_c / 1920f, mc.field_71440_d / 1080f);
        screenCenterX = mc.field_71443_c / 2f;
        screenCenterY = mc.field_71440_d / 2f;
    }

    public static float get(float value) {
        return value * scale;
    }
}
