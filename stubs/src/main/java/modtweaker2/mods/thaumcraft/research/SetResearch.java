// Stand-in for ModTweaker 2's SetResearch: the action that sets one flag (of a Research.SetType) of a
// Thaumcraft research to true or false.
package modtweaker2.mods.thaumcraft.research;

import minetweaker.IUndoableAction;

import modtweaker2.mods.thaumcraft.handlers.Research;

public class SetResearch implements IUndoableAction {
    public final String research;
    public final boolean flag;
    public final Research.SetType type;

    public SetResearch(String research, boolean flag, Research.SetType type) {
        this.research = research;
        this.flag = flag;
        this.type = type;
    }

    /** No SetType constant exists here (see Research.SetType), so there is no flag for this stand-in to set. */
    @Override
    public void apply() {
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public void undo() {
    }

    @Override
    public String describe() {
        return "Setting " + type + " of research " + research + " to " + flag;
    }

    @Override
    public String describeUndo() {
        return "Resetting " + type + " of research " + research;
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }
}
