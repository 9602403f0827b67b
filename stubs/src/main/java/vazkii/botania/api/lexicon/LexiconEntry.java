// Stand-in for Botania's LexiconEntry: a page group of the Lexica Botania, named by its key.
package vazkii.botania.api.lexicon;

public class LexiconEntry {
    public final String unlocalizedName;

    public LexiconEntry(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
    }
}
