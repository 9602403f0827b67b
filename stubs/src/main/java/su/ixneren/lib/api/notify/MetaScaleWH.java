// Stand-in for metalib's MetaScaleWH: a width and height laid out for 1920x1080, scaled on read.
package su.ixneren.lib.api.notify;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaScaleWH {
    private final float w;
    private final float h;

    public MetaScaleWH(float w, float h) {
        this.w = w;
        this.h = h;
    }

    public float getW() {
        return ScaleManager.get(w);
    }

    public float getH() {
        return ScaleManager.get(h);
    }
}
