/*
 * Draws one horizontal bar for each aspect in a tile's aspect map, laid out as a grid, and shows a
 * name and amount tooltip for the bar under the mouse. renderVisBars walks the tile's map in its
 * iteration order and places lineCount bars per row. It scales each bar by a smoothed value that
 * getBarWidth keeps in targetAspectMap. renderToolTip repeats the same walk, so its hover areas
 * line up with the drawn bars. With animation on, each bar is drawn as thin texture strips whose
 * source column shifts by one unit every frameUpdateInterval, so the texture scrolls.
 * renderVisBars should run before renderToolTip in a frame, because the tooltip reads the smoothed
 * map and only rendering fills that map.
 */
package su.ixneren.ar1ls.tcaddon.client.gui.base.component;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;
import it.unimi.dsi.fastutil.objects.Object2DoubleOpenHashMap;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import su.ixneren.ar1ls.tcaddon.api.ColorUtils;
import su.ixneren.ar1ls.tcaddon.api.Utils;
import su.ixneren.ar1ls.tcaddon.client.gui.base.MetaTCBaseGuiNew;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.MetaImage;
import su.ixneren.ar1ls.tcaddon.common.objects.gui.Positions;
import su.ixneren.ar1ls.tcaddon.common.tile.base.MetaTCTileEntity;
import su.ixneren.ar1ls.tcaddon.interfaces.tc.IHaveAspectBuffer;

import thaumcraft.api.aspects.Aspect;

/**
 * T must be both a MetaTCTileEntity and an IHaveAspectBuffer, which supplies getAspectMap and
 * getAspectLimit for sizing the bars.
 */
public class FastAspectBar<T extends MetaTCTileEntity & IHaveAspectBuffer, Gui extends MetaTCBaseGuiNew<T>> {
    private T tile;
    private Gui gui;

    /**
     * Screen coordinates of the first bar slot. The position-based constructor adds
     * gui.field_147003_i and gui.field_147009_r to the relative position, while the all-fields
     * constructor stores them as given.
     */
    private int x;
    private int y;
    /**
     * Full bar length when an aspect is at the limit. It is also the hover width and the span the
     * scrolling texture wraps within.
     */
    private int width;
    private int height;
    private int textureOffsetX;
    private int textureOffsetY;
    /**
     * Distance between the origins of neighbouring slots: stepX within a row, stepY from one row
     * to the next.
     */
    private int stepX;
    private int stepY;
    /**
     * Number of bars per row before the layout wraps to the next row.
     */
    private int lineCount;

    private boolean needTooltip;

    private MetaImage barImage;
    private Color color;
    private Color colorFade;

    private boolean needAnimation;
    /**
     * Time in milliseconds of the last animation step, read against System.currentTimeMillis.
     */
    private long lastUpdateTime;
    /**
     * Scroll phase in texture units. Once it has stepped, it stays within [0, width).
     */
    private double animationOffset;
    private long frameUpdateInterval;

    // Smoothed values shown by the bars, keyed by aspect
    private Object2DoubleMap<Aspect> targetAspectMap;

    /**
     * Weight passed to Utils.sLerp on every frame for every aspect.
     */
    private double fraction = 0.02;
    /**
     * Width of each strip drawn in animated mode. A 12.5-unit bar at 0.02 takes about 625 draw
     * calls, so a smaller value costs more.
     */
    private float animationStep = 0.02f;

    public FastAspectBar(
        T tile,
        Gui gui,
        Positions.Obj position,
        int textureOffsetX,
        int textureOffsetY,
        int stepX,
        int stepY,
        int lineCount,
        boolean needTooltip,
        MetaImage barImage,
        Color color,
        Color colorFade,
        boolean needAnimation,
        long frameUpdateInterval
    ) {
        this.tile = tile;
        this.gui = gui;

        this.x = gui.field_147003_i + position.x;
        this.y = gui.field_147009_r + position.y;
        this.width = position.w;
        this.height = position.h;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
        this.stepX = stepX;
        this.stepY = stepY;
        this.lineCount = lineCount;
        this.needTooltip = needTooltip;
        this.barImage = barImage;
        this.color = color;
        this.colorFade = colorFade;
        this.needAnimation = needAnimation;
        this.frameUpdateInterval = frameUpdateInterval;
        // Starting the clock at construction means the first scroll step happens one interval
        // after creation.
        this.lastUpdateTime = System.currentTimeMillis();
        this.animationOffset = 0;
        // Aspects not yet present read as the map's default return value of 0.0, so a bar first
        // grows from zero.
        this.targetAspectMap = new Object2DoubleOpenHashMap();
    }

    public void renderVisBars() {
        // The phase advances once per call, before any bar is drawn, so all bars scroll together.
        if (this.needAnimation)
            updateAnimationOffset();

        int currentX = x;
        int currentY = y;
        int count = 0;

        // The texture is bound and alpha blending is enabled once for the whole pass, not once per
        // bar.
        this.barImage.bind();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        for (Object2DoubleMap.Entry<Aspect> aspectEntry : tile.getAspectMap().object2DoubleEntrySet()) {
            // The wrap check runs before drawing. With lineCount 3, bars 0 to 2 fill row one and
            // the fourth bar resets x and moves down by stepY.
            if (count == lineCount) {
                currentX = x;
                currentY += stepY;
                count = 0;
            }

            GL11.glPushMatrix();
            Utils.setColorRGB(aspectEntry.getKey().getColor());
            // getBarWidth also advances the smoothing state, so it must run exactly once per
            // aspect per frame. Extra calls elsewhere would speed up the smoothing.
            float barWidth = getBarWidth(aspectEntry.getKey());

            if (this.needAnimation) {
                renderBarWithAnimation(currentX, currentY, barWidth);
            } else {
                this.barImage.renderFloat(currentX, currentY, textureOffsetX, textureOffsetY, barWidth, height, 0.0f);
            }

            GL11.glPopMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            currentX += stepX;
            count++;
        }

        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * The x and y parameters shadow the fields and hold the current slot position.
     */
    private void renderBarWithAnimation(int x, int y, float barWidth) {
        // The bar is drawn as strips animationStep wide until the float counter reaches barWidth,
        // so the last strip can extend slightly past the fill.
        for (float i = 0; i < barWidth; i += animationStep) {
            // Each strip samples a column shifted by the phase and wrapped by width. With
            // textureOffsetX 0, width 50, phase 49 and i 2, (0 + 49 + 2) % 50 gives 1.
            float offsetX = (textureOffsetX + (float) animationOffset + i) % width;
            barImage.renderFloat(x + i, y, textureOffsetX + offsetX, textureOffsetY, animationStep, height, 0.0f);
        }
    }

    private void updateAnimationOffset() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime >= frameUpdateInterval) {
            // The phase steps back by one and wraps. Adding width first keeps the value
            // non-negative, since Java % keeps the sign of the dividend: with width 50, 0 becomes
            // 49, then 48.
            animationOffset = (animationOffset - 1.0 + width) % width;
            // The clock is set to now rather than advanced by the interval, so a long gap yields a
            // single step and missed steps are not caught up.
            lastUpdateTime = currentTime;
        }
    }

    /**
     * Returns the drawn length and also stores the new smoothed value, so each call depends on the
     * previous call's result.
     */
    private float getBarWidth(Aspect aspect) {
        double currentValue = tile.getAspectMap().getDouble(aspect);
        double targetValue = this.targetAspectMap.getDouble(aspect);
        // The smoothed value from the last frame and the live amount from the tile are combined
        // through Utils.sLerp with the fraction weight.
        double interpolatedValue = Utils.sLerp(targetValue, currentValue, fraction);
        this.targetAspectMap.put(aspect, interpolatedValue);
        // The length scales linearly with the smoothed value over the tile's limit. With width 50,
        // value 25 and limit 100, the bar is 12.5 long.
        return (float) (width * (interpolatedValue / this.tile.getAspectLimit()));
    }

    private boolean mouseIsOver(int currentX, int currentY) {
        // Hit testing uses the full slot size, not the filled length. The left and top edges are
        // exclusive and the right and bottom edges are inclusive.
        return gui.mouseX > currentX && gui.mouseX <= (currentX + width)
            && gui.mouseY > currentY && gui.mouseY <= (currentY + height);
    }

    public void renderToolTip() {
        int currentX = x;
        int currentY = y;
        int count = 0;

        GL11.glPushMatrix();
        // All GL attributes and the matrix are saved here and restored in reverse order at the
        // end, so state set by the tooltip renderer does not leak into later GUI drawing.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);

        for (Object2DoubleMap.Entry<Aspect> aspectEntry : tile.getAspectMap().object2DoubleEntrySet()) {
            // This wrap logic must match renderVisBars exactly, or the hover areas drift away from
            // the bars on screen.
            if (count == lineCount) {
                currentX = x;
                currentY += stepY;
                count = 0;
            }

            // The needTooltip flag is checked inside the loop. Slots that overlap when stepX is
            // less than width can each draw a tooltip.
            if (needTooltip && mouseIsOver(currentX, currentY)) {
                double maxAspectValue = this.tile.getAspectLimit();
                // The tooltip shows the smoothed value the bar is drawn from, not the tile's live
                // amount.
                double aspectValue = this.targetAspectMap.getDouble(aspectEntry.getKey());

                List<String> tooltip = new ArrayList<>();
                tooltip.add(aspectEntry.getKey().getName());
                // The second line reads as "amount / limit", with both numbers formatted by
                // Utils.compressNumber.
                tooltip.add(String.format("%s / %s", Utils.compressNumber(aspectValue, ""), Utils.compressNumber(maxAspectValue, "")));

                TooltipRenderer.renderTooltip(gui.mouseX, gui.mouseY, tooltip, ColorUtils.getColorFromInt(aspectEntry.getKey().getColor()), gui.field_146289_q);
            }

            currentX += stepX;
            count++;
        }

        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    public T getTile() {
        return this.tile;
    }

    public Gui getGui() {
        return this.gui;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTextureOffsetX() {
        return this.textureOffsetX;
    }

    public int getTextureOffsetY() {
        return this.textureOffsetY;
    }

    public int getStepX() {
        return this.stepX;
    }

    public int getStepY() {
        return this.stepY;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public boolean isNeedTooltip() {
        return this.needTooltip;
    }

    public MetaImage getBarImage() {
        return this.barImage;
    }

    public Color getColor() {
        return this.color;
    }

    public Color getColorFade() {
        return this.colorFade;
    }

    public boolean isNeedAnimation() {
        return this.needAnimation;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public double getAnimationOffset() {
        return this.animationOffset;
    }

    public long getFrameUpdateInterval() {
        return this.frameUpdateInterval;
    }

    /**
     * Returns the live map, so writes to it change the next frame's smoothing start points.
     */
    public Object2DoubleMap<Aspect> getTargetAspectMap() {
        return this.targetAspectMap;
    }

    public double getFraction() {
        return this.fraction;
    }

    public float getAnimationStep() {
        return this.animationStep;
    }

    public void setTile(T tile) {
        this.tile = tile;
    }

    public void setGui(Gui gui) {
        this.gui = gui;
    }

    /**
     * The value is taken as an absolute screen position. Unlike the constructor, no gui offset is
     * added.
     */
    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Changing the width rescales every bar, the hover area and the scroll wrap span all at once.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextureOffsetX(int textureOffsetX) {
        this.textureOffsetX = textureOffsetX;
    }

    public void setTextureOffsetY(int textureOffsetY) {
        this.textureOffsetY = textureOffsetY;
    }

    public void setStepX(int stepX) {
        this.stepX = stepX;
    }

    public void setStepY(int stepY) {
        this.stepY = stepY;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setNeedTooltip(boolean needTooltip) {
        this.needTooltip = needTooltip;
    }

    public void setBarImage(MetaImage barImage) {
        this.barImage = barImage;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setColorFade(Color colorFade) {
        this.colorFade = colorFade;
    }

    public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setAnimationOffset(double animationOffset) {
        this.animationOffset = animationOffset;
    }

    public void setFrameUpdateInterval(long frameUpdateInterval) {
        this.frameUpdateInterval = frameUpdateInterval;
    }

    /**
     * Replacing the map resets smoothing to whatever the new map holds. Missing keys restart from
     * that map's default return value.
     */
    public void setTargetAspectMap(Object2DoubleMap<Aspect> targetAspectMap) {
        this.targetAspectMap = targetAspectMap;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public void setAnimationStep(float animationStep) {
        this.animationStep = animationStep;
    }

    /**
     * Equality covers lastUpdateTime, animationOffset and targetAspectMap, which rendering
     * changes. Two bars equal now may differ after the next frame.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FastAspectBar)) return false;
        final FastAspectBar<?, ?> other = (FastAspectBar<?, ?>) o;
        if (!other.canEqual(this)) return false;
        if (this.getX() != other.getX()) return false;
        if (this.getY() != other.getY()) return false;
        if (this.getWidth() != other.getWidth()) return false;
        if (this.getHeight() != other.getHeight()) return false;
        if (this.getTextureOffsetX() != other.getTextureOffsetX()) return false;
        if (this.getTextureOffsetY() != other.getTextureOffsetY()) return false;
        if (this.getStepX() != other.getStepX()) return false;
        if (this.getStepY() != other.getStepY()) return false;
        if (this.getLineCount() != other.getLineCount()) return false;
        if (this.isNeedTooltip() != other.isNeedTooltip()) return false;
        if (this.isNeedAnimation() != other.isNeedAnimation()) return false;
        if (this.getLastUpdateTime() != other.getLastUpdateTime()) return false;
        if (Double.compare(this.getAnimationOffset(), other.getAnimationOffset()) != 0) return false;
        if (this.getFrameUpdateInterval() != other.getFrameUpdateInterval()) return false;
        if (Double.compare(this.getFraction(), other.getFraction()) != 0) return false;
        if (Float.compare(this.getAnimationStep(), other.getAnimationStep()) != 0) return false;
        final Object this$tile = this.getTile();
        final Object other$tile = other.getTile();
        if (this$tile == null ? other$tile != null : !this$tile.equals(other$tile)) return false;
        final Object this$gui = this.getGui();
        final Object other$gui = other.getGui();
        if (this$gui == null ? other$gui != null : !this$gui.equals(other$gui)) return false;
        final Object this$barImage = this.getBarImage();
        final Object other$barImage = other.getBarImage();
        if (this$barImage == null ? other$barImage != null : !this$barImage.equals(other$barImage)) return false;
        final Object this$color = this.getColor();
        final Object other$color = other.getColor();
        if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
        final Object this$colorFade = this.getColorFade();
        final Object other$colorFade = other.getColorFade();
        if (this$colorFade == null ? other$colorFade != null : !this$colorFade.equals(other$colorFade)) return false;
        final Object this$targetAspectMap = this.getTargetAspectMap();
        final Object other$targetAspectMap = other.getTargetAspectMap();
        if (this$targetAspectMap == null ? other$targetAspectMap != null : !this$targetAspectMap.equals(other$targetAspectMap))
            return false;
        return true;
    }

    /**
     * Both sides must accept each other, so a subclass that narrows canEqual is never equal to a
     * plain FastAspectBar.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FastAspectBar;
    }

    /**
     * The hash is built from the same fields as equals, in the same order. Because rendering
     * mutates some of those fields, the hash changes while the bar is in use, so it should not
     * serve as a hash key then.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getX();
        result = result * PRIME + this.getY();
        result = result * PRIME + this.getWidth();
        result = result * PRIME + this.getHeight();
        result = result * PRIME + this.getTextureOffsetX();
        result = result * PRIME + this.getTextureOffsetY();
        result = result * PRIME + this.getStepX();
        result = result * PRIME + this.getStepY();
        result = result * PRIME + this.getLineCount();
        // The booleans contribute 79 or 97, and null references contribute 43.
        result = result * PRIME + (this.isNeedTooltip() ? 79 : 97);
        result = result * PRIME + (this.isNeedAnimation() ? 79 : 97);
        final long $lastUpdateTime = this.getLastUpdateTime();
        // Each long is folded into an int by XOR-ing its high and low 32 bits. Doubles go through
        // doubleToLongBits first.
        result = result * PRIME + (int) ($lastUpdateTime >>> 32 ^ $lastUpdateTime);
        final long $animationOffset = Double.doubleToLongBits(this.getAnimationOffset());
        result = result * PRIME + (int) ($animationOffset >>> 32 ^ $animationOffset);
        final long $frameUpdateInterval = this.getFrameUpdateInterval();
        result = result * PRIME + (int) ($frameUpdateInterval >>> 32 ^ $frameUpdateInterval);
        final long $fraction = Double.doubleToLongBits(this.getFraction());
        result = result * PRIME + (int) ($fraction >>> 32 ^ $fraction);
        result = result * PRIME + Float.floatToIntBits(this.getAnimationStep());
        final Object $tile = this.getTile();
        result = result * PRIME + ($tile == null ? 43 : $tile.hashCode());
        final Object $gui = this.getGui();
        result = result * PRIME + ($gui == null ? 43 : $gui.hashCode());
        final Object $barImage = this.getBarImage();
        result = result * PRIME + ($barImage == null ? 43 : $barImage.hashCode());
        final Object $color = this.getColor();
        result = result * PRIME + ($color == null ? 43 : $color.hashCode());
        final Object $colorFade = this.getColorFade();
        result = result * PRIME + ($colorFade == null ? 43 : $colorFade.hashCode());
        final Object $targetAspectMap = this.getTargetAspectMap();
        result = result * PRIME + ($targetAspectMap == null ? 43 : $targetAspectMap.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the tile, the gui and the full target map contents, so the string can be long.
        return "FastAspectBar(tile=" + this.getTile() + ", gui=" + this.getGui() + ", x=" + this.getX() + ", y=" + this.getY() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + ", textureOffsetX=" + this.getTextureOffsetX() + ", textureOffsetY=" + this.getTextureOffsetY() + ", stepX=" + this.getStepX() + ", stepY=" + this.getStepY() + ", lineCount=" + this.getLineCount() + ", needTooltip=" + this.isNeedTooltip() + ", barImage=" + this.getBarImage() + ", color=" + this.getColor() + ", colorFade=" + this.getColorFade() + ", needAnimation=" + this.isNeedAnimation() + ", lastUpdateTime=" + this.getLastUpdateTime() + ", animationOffset=" + this.getAnimationOffset() + ", frameUpdateInterval=" + this.getFrameUpdateInterval() + ", targetAspectMap=" + this.getTargetAspectMap() + ", fraction=" + this.getFraction() + ", animationStep=" + this.getAnimationStep() + ")";
    }

    /**
     * Restores every field as given, including the clock, the phase and the map object itself. x
     * and y are used as absolute screen positions here.
     */
    public FastAspectBar(
        T tile,
        Gui gui,
        int x,
        int y,
        int width,
        int height,
        int textureOffsetX,
        int textureOffsetY,
        int stepX,
        int stepY,
        int lineCount,
        boolean needTooltip,
        MetaImage barImage,
        Color color,
        Color colorFade,
        boolean needAnimation,
        long lastUpdateTime,
        double animationOffset,
        long frameUpdateInterval,
        Object2DoubleMap<Aspect> targetAspectMap,
        double fraction,
        float animationStep
    ) {
        this.tile = tile;
        this.gui = gui;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
        this.stepX = stepX;
        this.stepY = stepY;
        this.lineCount = lineCount;
        this.needTooltip = needTooltip;
        this.barImage = barImage;
        this.color = color;
        this.colorFade = colorFade;
        this.needAnimation = needAnimation;
        this.lastUpdateTime = lastUpdateTime;
        this.animationOffset = animationOffset;
        this.frameUpdateInterval = frameUpdateInterval;
        this.targetAspectMap = targetAspectMap;
        this.fraction = fraction;
        this.animationStep = animationStep;
    }
}
