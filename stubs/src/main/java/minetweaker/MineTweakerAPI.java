// Stand-in for MineTweaker 3's MineTweakerAPI: applies the scripts' actions (kept so a reload can undo
// them) and registers the @ZenClass classes scripts can call.
package minetweaker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import stanhebben.zenscript.annotations.ZenClass;

public class MineTweakerAPI {
    static final Logger LOG = LogManager.getLogger("MineTweaker");
    /** The registered script types: the @ZenClass name and its class. */
    public static final Map<String, Class<?>> zenClasses = new LinkedHashMap<>();
    /** The applied actions that can be undone, in the order they were applied. */
    static final List<IUndoableAction> applied = new ArrayList<>();

    public static void apply(IUndoableAction action) {
        LOG.info(action.describe());
        action.apply();
        if (action.canUndo()) applied.add(action);
    }

    /** Registers a class under its @ZenClass name; a class without the annotation is refused. */
    public static void registerClass(Class<?> annotatedClass) {
        ZenClass mark = annotatedClass.getAnnotation(ZenClass.class);
        if (mark == null) {
            LOG.error("Class " + annotatedClass.getName() + " is not a @ZenClass");
            return;
        }
        zenClasses.put(mark.value(), annotatedClass);
    }
}
