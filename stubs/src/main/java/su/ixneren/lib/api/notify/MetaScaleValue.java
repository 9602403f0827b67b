// Stand-in for metalib's MetaScaleValue: a length laid out for 1920x1080, scaled on read.
package su.ixneren.lib.api.notify;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaScaleValue {
    private final float value;

    public MetaScaleValue(float value) {
        this.value = value;
    }

    public float get() {
        return ScaleManager.get(value);
    }
}
