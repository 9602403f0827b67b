package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;

public class PassiveAdapter extends Adapter {

    @Override
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {
        super.onUpdate(tileAdvGreenHouse);
        // Unlike GeneratingAdapter, super runs before the mana cap check, so the base hook fires
        // even when the greenhouse is full.
        if (tileAdvGreenHouse.getCurrentlyMana() >= tileAdvGreenHouse.getManaCap())
            return;
        Invoke.server(() -> {

        });
    }
}
