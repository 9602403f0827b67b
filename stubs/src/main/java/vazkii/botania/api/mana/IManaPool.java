// Stand-in for Botania's IManaPool: a mana receiver that stores mana for the network.
package vazkii.botania.api.mana;

public interface IManaPool extends IManaReceiver {
    boolean isOutputtingPower();
}
