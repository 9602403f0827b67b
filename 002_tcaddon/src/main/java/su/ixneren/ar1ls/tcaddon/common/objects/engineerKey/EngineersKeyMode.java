/*
 * Enumerates three key modes, each carrying a display string that getLocalizeName returns.
 */
package su.ixneren.ar1ls.tcaddon.common.objects.engineerKey;

import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;

public enum EngineersKeyMode {
    /**
     * Each string is fetched from MetaLangEnum once, when the enum class initialises, and that
     * stored value is returned from then on.
     */
    CONSTRUCT_MULTIPART(MetaLangEnum.ITEM_ENGINEERS_KEY_MODE_CONSTRUCT_MULTIPART.getString()),
    LINK_ASPECT_PYLON(MetaLangEnum.ITEM_ENGINEERS_KEY_MODE_LINK_ASPECT_PYLON.getString()),
    UNBIND_ASPECT_PYLON(MetaLangEnum.ITEM_ENGINEERS_KEY_MODE_UNBIND_ASPECT_PYLON.getString());

    private final String localizeName;

    EngineersKeyMode(String localizeName) {
        this.localizeName = localizeName;
    }

    public String getLocalizeName() {
        return localizeName;
    }
}
