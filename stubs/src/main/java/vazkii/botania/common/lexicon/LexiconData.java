// Stand-in for Botania's LexiconData: the Lexica Botania entries the addon points its flowers at.
package vazkii.botania.common.lexicon;

import vazkii.botania.api.lexicon.LexiconEntry;

public final class LexiconData {
    /**
     * Botania assigns this in LexiconData.init(); here it is set when the class loads.
     */
    public static LexiconEntry endoflame = new LexiconEntry("botania.entry.endoflame");

    private LexiconData() {
    }
}
