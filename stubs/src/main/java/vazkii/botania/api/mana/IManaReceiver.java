// Stand-in for Botania's IManaReceiver: a block that takes mana and tells how much it holds.
package vazkii.botania.api.mana;

public interface IManaReceiver {
    int getCurrentMana();

    boolean isFull();

    void recieveMana(int mana);

    boolean canRecieveManaFromBursts();
}
