/*
 * Draws a horizontal progress bar inside a tile entity's GUI and a hover tooltip showing its
 * numbers. Each renderBar call first runs updateValue, which eases value toward targetValue and
 * then displayedValue toward value, so the drawn width lags behind changes in two smoothed stages.
 * When needAnimation is set, the texture scrolls by one unit per frameUpdateInterval milliseconds.
 * Because of Lombok @Data, every field has a setter, including targetValue.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.component;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.MetaImage;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;

@Data
@AllArgsConstructor
public class DefaultBar<Tile extends MetaTCTileEntity, Gui extends MetaTCBaseGuiNew<Tile>> {
    private Tile tile;
    private Gui gui;
    private float x, y;
    private float width, height;
    private double value;
    private double maxValue;
    private float textureOffsetX, textureOffsetY;
    private MetaImage barImage;

    /**
     * x and y are the bar's offsets added to the GUI's field_147003_i and field_147009_r.
     * displayedValue starts at value, so the first frame draws the full starting width with no
     * easing in.
     */
    public DefaultBar(Tile tile, Gui gui, Positions.Obj bar, double value, double maxValue, float textureOffsetX, float textureOffsetY, MetaImage barImage, long frameUpdateInterval, boolean needAnimation) {
        this.tile = tile;
        this.gui = gui;
        this.x = gui.field_147003_i + bar.x;
        this.y = gui.field_147009_r + bar.y;
        this.width = bar.w;
        this.height = bar.h;
        this.value = value;
        this.maxValue = maxValue;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
        this.barImage = barImage;
        this.frameUpdateInterval = frameUpdateInterval;
        this.lastUpdateTime = System.currentTimeMillis();
        this.animationOffset = 0;
        this.needAnimation = needAnimation;

        this.displayedValue = value;
    }

    private long lastUpdateTime;
    private float animationOffset;
    private long frameUpdateInterval;
    private boolean needAnimation;

    public void renderBar() {
        // The value is updated before it is drawn, so the width reflects this frame's easing step.
        this.updateValue();

        if (needAnimation) this.updateAnimationOffset();

        this.barImage.bind();
        GL11.glColor4f(1f, 1f, 1f, 1f);

        float barWidth = this.getPercentBarWidth();

        if (needAnimation) {
            // Draw the bar in thin slices, each shifted by the scrolling texture offset
            for (float i = 0; i < barWidth; i += this.animationStep) {
                // Worked example: with textureOffsetX 0, animationOffset 49, i 2 and width 50,
                // this gives 51 % 50 = 1, so the texture wraps back to its start.
                float offsetX = (this.textureOffsetX + this.animationOffset + i) % width;
                this.barImage.renderFloat(x + i, y, this.textureOffsetX + offsetX, this.textureOffsetY, this.animationStep, this.height, 0);
            }
        }
        else {
            this.barImage.renderFloat(x, y, this.textureOffsetX, this.textureOffsetY, barWidth, height, 0);
        }

        // Resets the colour to opaque white so later drawing is not tinted.
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    private void updateAnimationOffset() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastUpdateTime >= this.frameUpdateInterval) {
            // Moves the offset back one unit and wraps it within width. With width 50, an offset
            // of 0 becomes (0 - 1 + 50) % 50 = 49.
            this.animationOffset = (this.animationOffset - 1 + this.width) % this.width;
            this.lastUpdateTime = currentTime;
        }
    }

    /**
     * Scales the full width by displayedValue / maxValue. A value of 25 out of 100 on a 50-wide
     * bar draws 12.5.
     */
    private float getPercentBarWidth() {
        return (float) (width * (this.displayedValue / this.maxValue));
    }
    /**
     * The left and top edges are excluded and the right and bottom edges are included.
     */
    private boolean mouseIsOver() {
        return this.gui.mouseX > this.x
            && this.gui.mouseX <= this.x + this.width
            && this.gui.mouseY > this.y
            && this.gui.mouseY <= this.y + this.height;
    }

    private double targetValue;
    private float fraction = 0.05f;
    private boolean needResetValue = false;
    private double displayedValue;
    private float animationStep = 0.05f;

    public void updateValue() {
        // needResetValue is false unless set. When it is set, a full bar drops to zero, and
        // displayedValue is not eased on that frame.
        if (needResetValue && this.value >= this.maxValue) {
            this.value = 0;
            this.targetValue = 0;
        } else {
            // Within 0.01 of the target, the value snaps to it so easing does not creep forever.
            if (Math.abs(this.value - this.targetValue) > 0.01) {
                this.value = Utils.sLerp(this.value, targetValue, fraction);
            } else {
                this.value = targetValue;
            }

            this.displayedValue = Utils.sLerp(this.displayedValue, this.value, fraction);
        }
    }

    public void renderToolTip(Color mainFrameColor) {
        if (!this.mouseIsOver()) return;

        // Saving and restoring the matrix and all attributes keeps the tooltip's GL changes from
        // leaking into later drawing.
        GL11.glPushMatrix();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        List<String> tooltip = new ArrayList<>();
        // The tooltip shows value rather than the lagging displayedValue.
        tooltip.add(String.format("%s / %s", Utils.compressNumber(this.value, ""), Utils.compressNumber(this.maxValue, "")));
        TooltipRenderer.renderTooltip(this.gui.mouseX, this.gui.mouseY, tooltip, mainFrameColor, this.gui.field_146289_q);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }
}
