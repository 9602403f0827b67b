// Stand-in for MineTweaker 3's IUndoableAction: one change a script makes, which a reload can take back.
package minetweaker;

public interface IUndoableAction {
    void apply();

    boolean canUndo();

    void undo();

    String describe();

    String describeUndo();

    Object getOverrideKey();
}
