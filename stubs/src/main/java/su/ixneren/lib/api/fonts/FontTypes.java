// Stand-in for metalib's FontTypes: the font faces.
package su.ixneren.lib.api.fonts;

public class FontTypes {
    public static final CustomFont minecraftFive = new CustomFont("minecraftFive", 0.6f);
    public static final CustomFont minecraftSeven = new CustomFont("minecraftSeven", 0.55f);
}
