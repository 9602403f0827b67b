// Stand-in for MineTweaker 3's MineTweakerImplementationAPI: the reload, which undoes every applied action
// that can be undone, newest first, before the scripts run again.
package minetweaker;

public class MineTweakerImplementationAPI {
    public static void reload() {
        for (int i = MineTweakerAPI.applied.size() - 1; i >= 0; i--) {
            IUndoableAction action = MineTweakerAPI.applied.get(i);
            MineTweakerAPI.LOG.info(action.describeUndo());
            action.undo();
        }
        MineTweakerAPI.applied.clear();
    }
}
