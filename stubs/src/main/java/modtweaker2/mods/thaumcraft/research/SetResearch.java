// Stand-in for ModTweaker 2's SetResearch: the action that sets one flag (of a Research.SetType) of a
// Thaumcraft research to true or false. Its fields are package-private and not final, as ModTweaker's are.
package modtweaker2.mods.thaumcraft.research;

import minetweaker.IUndoableAction;

import modtweaker2.mods.thaumcraft.handlers.Research;

public class SetResearch implements IUndoableAction {
    String key;
    /** The research's tab: no research categories exist here, so it stays unset. */
    String tab;
    Research.SetType type;
    boolean flag;
    boolean applied;

    public SetResearch(String key, boolean flag, Research.SetType type) {
        this.key = key;
        this.flag = flag;
        this.type = type;
    }

    /** No SetType constant exists here (see Research.SetType), so there is no flag for this stand-in to set. */
    @Override
    public void apply() {
    }

    @Override
    public boolean canUndo() {
        return applied;
    }

    @Override
    public void undo() {
    }

    @Override
    public String describe() {
        return "Setting " + type + " of research " + key + " to " + flag;
    }

    @Override
    public String describeUndo() {
        return "Resetting " + type + " of research " + key;
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }
}
