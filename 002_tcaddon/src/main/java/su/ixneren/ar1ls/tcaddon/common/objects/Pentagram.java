package su.ixneren.ar1ls.tcaddon.common.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Points spread evenly on a circle, as the corners of a star drawn around it.
 */
public final class Pentagram {

    private Pentagram() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * count points on the circle of the given radius around centre x, y, the first straight above
     * the centre and the others following clockwise on screen.
     */
    public static List<Coordinate> calculatePentagramPoints(int centerX, int centerY, int radius, int count) {
        // A negative count makes this constructor throw, and 0 gives an empty list.
        List<Coordinate> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Starting at -π/2 puts point 0 at (centerX, centerY - radius), the top on a y-down
            // screen.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
            // For example, radius 10 and point 1 of 5 give (centerX + 10, centerY - 3).
            points.add(new Coordinate((int) Math.round(centerX + radius * Math.cos(angle)), (int) Math.round(centerY + radius * Math.sin(angle))));
        }
        return points;
    }

    public static class Coordinate {
        public final int x;
        public final int y;

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
