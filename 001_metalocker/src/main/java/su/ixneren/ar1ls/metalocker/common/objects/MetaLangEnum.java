/*
 * Holds translation keys under the metalocker prefix for limit messages; getString looks each key
 * up through StatCollector on every call rather than caching the text.
 */
package su.ixneren.ar1ls.metalocker.common.objects;

import net.minecraft.util.StatCollector;

public enum MetaLangEnum {

    WARNING_LIMIT_TO_WORLD(String.format("%s.warning.limit.world", "metalocker")),
    LIMIT_WORLD(String.format("%s.limit.world", "metalocker")),
    LIMIT_CHUNK(String.format("%s.limit.chunk", "metalocker"));

    private final String string;
    MetaLangEnum(String string) {
        this.string = string;
    }

    public String getString() {
        return StatCollector.func_74838_a(string);
    }

}
