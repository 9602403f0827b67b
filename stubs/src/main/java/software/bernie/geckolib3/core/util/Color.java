// Stand-in for GeckoLib's Color: an RGBA colour a renderer tints its model with.
package software.bernie.geckolib3.core.util;

public class Color {
    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    private Color(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Keeps parts unmasked; GeckoLib's packs them into one int, each cut to 0-255.
     */
    public static Color ofRGBA(int red, int green, int blue, int alpha) {
        return new Color(red, green, blue, alpha);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }
}
