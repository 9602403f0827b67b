package su.ixneren.ar1ls.tcaddon.common.objects;

/**
 * A screen area, x and y being its top-left corner.
 */
public class Rectangle {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Whether the point lies in the area; the right and bottom edges are outside.
     */
    public boolean isCurrent(int mouseX, int mouseY) {
        // With x 10 and width 5 the area covers 10 to 14. A zero width or height contains no
        // point.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
