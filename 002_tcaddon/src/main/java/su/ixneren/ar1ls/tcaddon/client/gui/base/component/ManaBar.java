/*
 * Shows a tile's mana buffer as a DefaultBar. The constructor passes the buffer and the cap to the
 * base class and seeds both the value and the target from the current buffer. Each render then
 * refreshes only the target before delegating.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.component;

import java.awt.Color;

import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.MetaImage;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.interfaces.botania.IHaveManaBuffer;

public class ManaBar<T extends MetaTCTileEntity & IHaveManaBuffer, Gui extends MetaTCBaseGuiNew<T>> extends DefaultBar<T, Gui> {
    /**
     * Seeding both the value and the target with the same buffer amount means the first frame
     * starts at the real level.
     */
    public ManaBar(T tile, Gui gui, Positions.Obj position, int textureOffsetX, int textureOffsetY, MetaImage barImage, boolean needAnimation, long frameUpdateInterval) {
        super(tile, gui, position, tile.getManaBuffer(), tile.getManaCap(), textureOffsetX, textureOffsetY, barImage, frameUpdateInterval, needAnimation);
        setValue(super.getTile().getManaBuffer());
        setTargetValue(super.getTile().getManaBuffer());
    }

    @Override
    public void renderBar() {
        // Only the target is refreshed. The cap passed at construction is not updated here, unlike
        // ProgressBar's maximum.
        setTargetValue(super.getTile().getManaBuffer());
        super.renderBar();
    }

    public void renderToolTip() {
        // Tooltip text colour is fixed to white.
        super.renderToolTip(Color.white);
    }

    @Override
    public String toString() {
        // Reports no field values.
        return "ManaBar()";
    }

    /**
     * Equality adds the ManaBar type check through canEqual, then defers to DefaultBar's field
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ManaBar)) return false;
        final ManaBar<?, ?> other = (ManaBar<?, ?>) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ManaBar;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
