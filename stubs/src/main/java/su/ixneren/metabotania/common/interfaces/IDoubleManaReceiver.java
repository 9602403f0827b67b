// Stand-in for metabotania's IDoubleManaReceiver (the author's library): a mana receiver that counts mana as a
// double, so it may hold more than an int.
package su.ixneren.metabotania.common.interfaces;

public interface IDoubleManaReceiver {
    void receiveMana(double mana);

    double getCurrentlyMana();

    boolean areIncomingTranfersDone();
}
