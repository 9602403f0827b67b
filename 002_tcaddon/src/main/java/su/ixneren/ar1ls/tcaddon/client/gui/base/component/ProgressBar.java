/*
 * Shows a tile's progress as a DefaultBar, reading the value and the maximum from
 * IHaveProgressBar. The constructor seeds the value, the target and the maximum from the tile and
 * turns on the reset flag. Each render then copies the tile's current progress and maximum into
 * the base class before delegating, so a maximum that changes between frames is picked up.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.component;

import java.awt.Color;

import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.MetaImage;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.interfaces.IHaveProgressBar;

public class ProgressBar<T extends MetaTCTileEntity & IHaveProgressBar, Gui extends MetaTCBaseGuiNew<T>> extends DefaultBar<T, Gui> {
    public ProgressBar(T tile, Gui gui, Positions.Obj position, int textureOffsetX, int textureOffsetY, MetaImage barImage, boolean needAnimation, long frameUpdateInterval) {
        // The initial value and maximum are passed to the base class and also set again through
        // setters below.
        super(tile, gui, position, tile.getProgressValue(), tile.getProgressMaxValue(), textureOffsetX, textureOffsetY, barImage, frameUpdateInterval, needAnimation);
        setValue(super.getTile().getProgressValue());
        setTargetValue(super.getTile().getProgressValue());
        setMaxValue(super.getTile().getProgressMaxValue());
        // Sets the base class's reset flag. Its effect lives in DefaultBar.
        setNeedResetValue(true);
    }

    @Override
    public void renderBar() {
        // The target and the maximum are refreshed before every draw, so the base class always
        // scales against the tile's current maximum.
        setTargetValue(super.getTile().getProgressValue());
        setMaxValue(super.getTile().getProgressMaxValue());
        super.renderBar();
    }

    public void renderToolTip() {
        // Tooltip text colour is fixed to white.
        super.renderToolTip(Color.WHITE);
    }

    @Override
    public String toString() {
        return "ProgressBar()";
    }

    /**
     * Requires both objects to accept each other through canEqual, then compares the inherited
     * DefaultBar state.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgressBar)) return false;
        final ProgressBar<?, ?> other = (ProgressBar<?, ?>) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ProgressBar;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
