/*
 * Names the six textures of the limiter screen, each constant holding a MetaAsset built from the
 * metalocker domain and a path under textures/gui/amount.
 */
package su.ixneren.ar1ls.metalocker.common.objects;

import su.ixneren.lib.api.gui.MetaAsset;

public enum EnumAssets {
    PURPLE_BUTTON(MetaAsset.of("metalocker", "textures/gui/amount/purpleButton.png")),
    GREEN_BUTTON(MetaAsset.of("metalocker", "textures/gui/amount/greenButton.png")),
    DELETE_BUTTON(MetaAsset.of("metalocker", "textures/gui/amount/deleteButton.png")),
    SAVE_BUTTON(MetaAsset.of("metalocker", "textures/gui/amount/saveButton.png")),
    MAIN_BACKGROUND(MetaAsset.of("metalocker", "textures/gui/amount/background.png")),
    CLOSE(MetaAsset.of("metalocker", "textures/gui/amount/close.png"));

    public MetaAsset metaAsset;

    EnumAssets(MetaAsset metaAsset) {
        this.metaAsset = metaAsset;
    }

    public MetaAsset getMetaAsset() {
        return metaAsset;
    }

    /**
     * Enum constants are single shared instances, so replacing the asset here changes it for every
     * later reader of this constant.
     */
    public void setMetaAsset(MetaAsset metaAsset) {
        this.metaAsset = metaAsset;
    }
}
