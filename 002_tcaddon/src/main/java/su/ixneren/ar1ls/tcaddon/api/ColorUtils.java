/*
 * Builds AWT colors from packed ints or hex text.
 */
package su.ixneren.ar1ls.tcaddon.api;

import java.awt.Color;

public class ColorUtils {
    public static Color getColorFromInt(int intValue) {
        return new Color(intValue, (intValue & 0xff000000) != 0);
    }

    public static Color getColorFromHex(String hex) {
        if (hex.startsWith("#")) hex = hex.substring(1);
        // Parsed as a long so eight-digit hex above the int range doesn't fail; the cast keeps the
        // bits.
        int intValue = (int) Long.parseLong(hex, 16);
        return new Color(intValue, hex.length() == 8);
    }
}
