/*
 * Holds fixed GUI sizes and container origins as shared static objects. It also defines two small
 * mutable geometry types: Cord for a point and Obj for a rectangle with overlap and grow helpers.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.gui;

/**
 * The static instances are public and mutable, so calling set or resize on any of them changes it
 * for every user.
 */
public class Positions {
    public static final Obj advancedGreenHouseGui = new Obj(269, 296);//Размер основного гуя
    public static final Cord advancedGreenHouseContainer = new Cord(38, 214);//Верхнего основной левый угол контейнера

    public static final Obj advancedGreenHouseGuiVisBar = new Obj(62, 166, 113, 3);//Координаты полоски визев
    public static final Obj advancedGreenHouseGuiManaBar = new Obj(62, 190, 113, 3);//Координаты полоски маны
    public static final Obj advancedGreenHouseGuiProgressBar = new Obj(76, 86, 86, 3);//Координаты крафтовой полоски

    public static final Obj aeThaumometerGui = new Obj(176, 166);
    public static final Cord aeThaumometerContainer = new Cord(8, 84);

    public static final Cord metaBackpackFilterContainer = new Cord(8, 84);
    public static final Obj metaBackpackFilterGui = new Obj(176, 166);

    //autounloader
    public static final Cord aeAutoUnloaderContainer = new Cord(8, 84);
    public static final Obj aeAutoUnloaderGui = new Obj(176, 166);

    public static class Cord {
        public int x;
        public int y;

        public Cord set(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Cord(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public Cord() {
        }
    }

    public static class Obj {
        public int x, y, w, h;

        /**
         * Size-only rectangle anchored at the origin.
         */
        public Obj(int w, int h) {
            this.x = 0;
            this.y = 0;
            this.w = w;
            this.h = h;
        }


        public boolean intersects(Obj obj) {
            return this.intersects(obj.x, obj.y, obj.w, obj.h);
        }

        /**
         * Strict comparisons mean rectangles that only touch at an edge do not intersect:
         * (0,0,10,10) and (10,0,5,5) give false.
         */
        public boolean intersects(int x2, int y2, int w2, int h2) {
            return x < x2 + w2 && x + w > x2 && y < y2 + h2 && y + h > y2;
        }

        /**
         * Grows the rectangle in place by value on every side, and a negative value shrinks it:
         * (10,10,20,20) with 2 becomes (8,8,24,24).
         */
        public Obj resize(int value) {
            x = x - value;
            y = y - value;
            w = w + (value * 2);
            h = h + (value * 2);
            return this;
        }

        /**
         * Changes only the size and keeps x and y.
         */
        public Obj set(int w, int h) {
            this.w = w;
            this.h = h;
            return this;
        }

        public Obj set(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        public Obj() {
        }

        public Obj(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }
    }
}
