/*
 * Hooks Waila tooltips into the mod's tiles in two steps: register() sends an inter-mod message
 * naming the static init method, and Waila then calls init with its registrar. init binds a
 * QGenHandler to the quantum generator nozzle tile and a GreenHouseHandler to both greenhouse tile
 * classes.
 */
package su.ixneren.ar1ls.tcaddon.client.waila;

import cpw.mods.fml.common.event.FMLInterModComms;

import mcp.mobius.waila.api.IWailaRegistrar;

import su.ixneren.ar1ls.tcaddon.client.waila.handlers.GreenHouseHandler;
import su.ixneren.ar1ls.tcaddon.client.waila.handlers.QGenHandler;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouse;
import su.ixneren.ar1ls.tcaddon.common.tile.greenHouse.MetaTileAdvGreenHouseNozzle;
import su.ixneren.ar1ls.tcaddon.common.tile.quantumGenerator.MetaTileQuantumGeneratorNozzle;

public class WailaIntegration {

    public static void register() {
        // The method reference is built from the class's canonical name plus ".init", so renaming
        // init breaks it while moving the class does not. It must be sent during mod loading,
        // before Waila reads its messages.
        FMLInterModComms.sendMessage(
            "Waila",
            "register",
            WailaIntegration.class.getCanonicalName() + ".init"
        );
    }

    public static void init(IWailaRegistrar registrar) {
        // Each call creates a new handler, so no handler instance is shared between roles or
        // classes.
        registrar.registerStackProvider(new QGenHandler(), MetaTileQuantumGeneratorNozzle.class);
        registrar.registerHeadProvider(new QGenHandler(), MetaTileQuantumGeneratorNozzle.class);
        registrar.registerBodyProvider(new QGenHandler(), MetaTileQuantumGeneratorNozzle.class);

        registrar.registerHeadProvider(new GreenHouseHandler(), MetaTileAdvGreenHouseNozzle.class);
        registrar.registerBodyProvider(new GreenHouseHandler(), MetaTileAdvGreenHouseNozzle.class);
        registrar.registerTailProvider(new GreenHouseHandler(), MetaTileAdvGreenHouseNozzle.class);
        registrar.registerNBTProvider(new GreenHouseHandler(), MetaTileAdvGreenHouseNozzle.class);

        registrar.registerHeadProvider(new GreenHouseHandler(), MetaTileAdvGreenHouse.class);
        registrar.registerBodyProvider(new GreenHouseHandler(), MetaTileAdvGreenHouse.class);
        registrar.registerTailProvider(new GreenHouseHandler(), MetaTileAdvGreenHouse.class);
        registrar.registerNBTProvider(new GreenHouseHandler(), MetaTileAdvGreenHouse.class);
    }
}
