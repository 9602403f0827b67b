package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

public abstract class Adapter {

    public Adapter() {}

    /**
     * Per-tick hook for the greenhouse tile; the base does nothing, so subclasses calling super
     * gain no behaviour from it.
     */
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {}
}
