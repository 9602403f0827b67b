package su.ixneren.ar1ls.tcaddon.common.objects.greenHouse.generating;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.config.MetaAdvancedTC;
import su.ixneren.ar1ls.tcaddon.interfaces.IItemStackEquals;

public class GeneratingAdapter extends Adapter implements IItemStackEquals {

    /**
     * Config values are copied once per instance, so a config change only reaches adapters created
     * afterwards.
     */
    private final double saturationAmplifier = MetaAdvancedTC.MetaAdvGreenHouse.saturationAmplifier;
    private final double burnAmplifier = MetaAdvancedTC.MetaAdvGreenHouse.burnAmplifier;
    private final double burnBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.burnBaseGeneration;
    private final double saturationBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.saturationBaseGeneration;
    private final double advBurnBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.advBurnBaseGeneration;
    private final double advSaturationBaseGeneration = MetaAdvancedTC.MetaAdvGreenHouse.advSaturationBaseGeneration;

    private final static String[] customGenerationFlowerType = new String[]{"endoflame", "gourmaryllis", "advGourmaryllis", "advEndoflame"};
    @Override
    public void onUpdate(MetaTileAdvGreenHouse tileAdvGreenHouse) {
        // Stops at or above the mana cap before anything else runs, so a full greenhouse skips the
        // super call and the server task.
        if (tileAdvGreenHouse.getCurrentlyMana() >= tileAdvGreenHouse.getManaCap())
            return;
        super.onUpdate(tileAdvGreenHouse);
        // Work is scheduled through Invoke.server, so it only runs on the server side; the body is
        // currently empty.
        Invoke.server(() -> {

        });
    }
}
