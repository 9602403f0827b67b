package su.ixneren.ar1ls.metalocker.api.utils;

public enum GuiID {

    META_LIMIT_GUI,
    META_LIMIT_GUI_SET;

    /**
     * The id is the ordinal, so reordering or inserting constants changes every later id.
     */
    public int getId() {
        return ordinal();
    }
}
