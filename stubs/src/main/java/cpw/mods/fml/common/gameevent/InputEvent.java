// Stand-in for FML's InputEvent (posted on the FML bus on the client when a key is pressed).
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /** A key went down or up. */
    public static class KeyInputEvent extends InputEvent {
    }
}
