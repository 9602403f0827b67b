// Stand-in for metalib's BarNotify: a short text notice over the client's hotbar. The stand-in draws nothing, so it
// keeps only the text; spawn() keeps the notice in the list of notices shown.
package su.ixneren.lib.api.hotbarnotify;

import java.util.ArrayList;
import java.util.List;

public class BarNotify {
    public static final List<BarNotify> spawned = new ArrayList<>();

    private String text;

    public BarNotify setText(String text) {
        this.text = text;
        return this;
    }

    /** The opacity of the notice's background. */
    public BarNotify setOpticalBg(float opticalBg) {
        return this;
    }

    /** How long the notice stays, in milliseconds. */
    public BarNotify setLifetime(int lifetime) {
        return this;
    }

    public void spawn() {
        spawned.add(this);
    }

    public String getText() {
        return text;
    }
}
